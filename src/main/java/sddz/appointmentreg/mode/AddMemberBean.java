/*
 * Holds one family member as plain text fields with a getter and a setter each; nothing here
 * checks or converts a value. Every field is a String, so ids and the gender code are compared as
 * text, such as "1" rather than 1. No serialVersionUID is declared, so Java derives one from the
 * class's members, and adding or renaming a field changes it.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;

/**
 * One family member of family/familyList, mapped by fastjson through its setters. Serializable,
 * so it can travel in an Intent.
 */
public class AddMemberBean implements Serializable {

    /**
     * id : 3
     * patientId : 370102199001011234
     * familyName : 张三
     * familyPhone : 13800000000
     * familyRelation : 父亲
     * familyIdNumber : 370102196001011234
     * familyGender : 1
     * familyNation : 汉族
     * familyAddress : 山东省济南市
     * familyAge : 1960-01-01
     * head :
     */

    private String id;
    private String patientId;
    private String familyName;
    private String familyPhone;
    private String familyRelation;
    private String familyIdNumber;
    /**
     * "1" male, any other number female.
     */
    private String familyGender;
    private String familyNation;
    private String familyAddress;
    /**
     * The sample gives a yyyy-MM-dd value here rather than a number of years; nothing in this
     * class computes anything from it.
     */
    private String familyAge;
    /**
     * Empty in the sample; an empty string and a missing key, which leaves null, are distinct
     * here.
     */
    private String head;

    public String getId() {
        return id;
    }

    /**
     * fastjson matches each JSON key to the setter of the same name, so a renamed setter leaves
     * its field null even if the getter still matches.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public String getFamilyIdNumber() {
        return familyIdNumber;
    }

    public void setFamilyIdNumber(String familyIdNumber) {
        this.familyIdNumber = familyIdNumber;
    }

    public String getFamilyGender() {
        return familyGender;
    }

    public void setFamilyGender(String familyGender) {
        this.familyGender = familyGender;
    }

    public String getFamilyNation() {
        return familyNation;
    }

    public void setFamilyNation(String familyNation) {
        this.familyNation = familyNation;
    }

    public String getFamilyAddress() {
        return familyAddress;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    public String getFamilyAge() {
        return familyAge;
    }

    public void setFamilyAge(String familyAge) {
        this.familyAge = familyAge;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
