/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.fendetor.sdbao.home.entity.homehead;

public class HomeHeaderProductTagsEntity {
}
