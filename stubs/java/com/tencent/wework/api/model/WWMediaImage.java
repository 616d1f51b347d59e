// Stand-in for the WeCom open SDK (com.tencent.wework.api, not served by any registry): an image message.
package com.tencent.wework.api.model;

public class WWMediaImage extends WWBaseMessage {

    public String fileName;
    public String filePath;
}
