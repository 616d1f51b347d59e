/*
 * Declares an empty class with no fields or methods.
 */
package com.fendetor.sdbao.login;

public class WXCancelEvent
{
}
