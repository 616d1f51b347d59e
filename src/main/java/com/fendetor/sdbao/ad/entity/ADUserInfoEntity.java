/*
 * Carries a user's profile values (age, gender, channel, insurance counts and types, and a
 * family-info string) as a plain Serializable bean with unchecked getters and setters. Unset ints
 * read as 0 and familyinfo reads as null.
 */
package com.fendetor.sdbao.ad.entity;

import java.io.Serializable;

/**
 * Uses Java's default serialization with no declared serialVersionUID, so the JVM computes one
 * from the class's shape. Adding or renaming members changes that value, and bytes written before
 * the change then fail to deserialize.
 */
public class ADUserInfoEntity implements Serializable {

    private int age;

    private int channel;
    private int environment;
    private String familyinfo;
    private int gender;
    private int insuranceNum;
    private int insuredtype;
    private int lastInsuredType;
    private int subtype;

    public int getAge() {
        return age;
    }

    public int getChannel() {
        return channel;
    }

    public int getEnvironment() {
        return environment;
    }

    public String getFamilyinfo() {
        return familyinfo;
    }

    public int getGender() {
        return gender;
    }

    public int getInsuranceNum() {
        return insuranceNum;
    }

    public int getInsuredtype() {
        return insuredtype;
    }

    public int getLastInsuredType() {
        return lastInsuredType;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setFamilyinfo(String familyinfo) {
        this.familyinfo = familyinfo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInsuranceNum(int insuranceNum) {
        this.insuranceNum = insuranceNum;
    }

    public void setInsuredtype(int insuredtype) {
        this.insuredtype = insuredtype;
    }

    public void setLastInsuredType(int lastInsuredType) {
        this.lastInsuredType = lastInsuredType;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
}
