/*
 * Groups code values as interface constants, which are implicitly public static final. Their types
 * match PerfectInfoEntity's fields: editor, verifyStatus and gender are ints, while rel and
 * hasSocial are strings. The string codes must be compared with equals.
 */
package com.fendetor.sdbao.login.family;

public class Constaint {
    /**
     * 数据来源：0 自己修改，1 crm修改
     */
    public interface Editor {
        int self = 0;
        int crm = 1;
    }

    public interface VerifyStatus {
        int no = 0;// 未认证
        int success = 1;//认证成功
        int fail = 2;//认证失败
        int ing = 3;//认证中
    }

    /**
     * 关系
     */
    public interface Rel {
        String self = "1";
        String spouse = "2";
        String parent = "3";
        String children = "4";
    }

    /**
     * 性别
     */
    public interface Gender {
        int man = 1;
        int woman = 2;
    }

    /**
     * 是否有社保
     */
    public interface Scurity {
        String security = "1";
        String no_security = "0";
    }
}
