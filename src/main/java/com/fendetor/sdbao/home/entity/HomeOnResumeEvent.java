/*
 * An empty class with no fields or methods. Only its type carries meaning.
 */
package com.fendetor.sdbao.home.entity;

public class HomeOnResumeEvent {
}
