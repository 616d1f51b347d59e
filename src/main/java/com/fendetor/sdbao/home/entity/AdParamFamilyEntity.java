/*
 * Holds family ad-placement data that Gson fills from JSON: an int family value and a map from
 * integer keys to lists of FamilyMembersDTO. It is Serializable, so it can be passed whole.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 家庭广告投放
 */
public class AdParamFamilyEntity implements Serializable {

    @SerializedName("family")
    private int family;
    /**
     * 符合投放的家庭成员
     */
    @SerializedName("familyMembers")
    private Map<Integer, List<FamilyMembersDTO>> familyMembers;

    public int getFamily() {
        return family;
    }

    public Map<Integer, List<FamilyMembersDTO>> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public void setFamilyMembers(Map<Integer, List<FamilyMembersDTO>> familyMembers) {
        this.familyMembers = familyMembers;
    }

}
