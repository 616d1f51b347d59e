package com.fendetor.sdbao.home.entity;

/**
 * Function: 页面从后台 -> 前台
 */
public class ProductOnResumeEvent {}
