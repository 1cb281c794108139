package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "ACCOUNT")
    private String account;
    @Property(nameInDb = "LASTTIMEDEVICE")
    private String lasttimedevice;
    @Property(nameInDb = "DEVID")
    private String devid;
    @Property(nameInDb = "IMEI")
    private String imei;
    @Property(nameInDb = "SOFEWAREVERSION")
    private String sofewareversion;
    @Property(nameInDb = "ICCID")
    private String iccid;
    @Property(nameInDb = "USERID")
    private String userid;
    @Property(nameInDb = "PSW")
    private String psw;
    @Property(nameInDb = "DEVSIM")
    private String devsim;
    @Property(nameInDb = "STARTTHREE")
    private String startthree;
    @Property(nameInDb = "ADEVACTIVICETIME")
    private String adevactivicetime;

    public User() {
    }

    @Generated
    public User(Long id, String account, String lasttimedevice, String devid, String imei, String sofewareversion, String iccid, String userid, String psw, String devsim, String startthree, String adevactivicetime) {
        this.id = id;
        this.account = account;
        this.lasttimedevice = lasttimedevice;
        this.devid = devid;
        this.imei = imei;
        this.sofewareversion = sofewareversion;
        this.iccid = iccid;
        this.userid = userid;
        this.psw = psw;
        this.devsim = devsim;
        this.startthree = startthree;
        this.adevactivicetime = adevactivicetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLasttimedevice() {
        return lasttimedevice;
    }

    public void setLasttimedevice(String lasttimedevice) {
        this.lasttimedevice = lasttimedevice;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSofewareversion() {
        return sofewareversion;
    }

    public void setSofewareversion(String sofewareversion) {
        this.sofewareversion = sofewareversion;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getDevsim() {
        return devsim;
    }

    public void setDevsim(String devsim) {
        this.devsim = devsim;
    }

    public String getStartthree() {
        return startthree;
    }

    public void setStartthree(String startthree) {
        this.startthree = startthree;
    }

    public String getAdevactivicetime() {
        return adevactivicetime;
    }

    public void setAdevactivicetime(String adevactivicetime) {
        this.adevactivicetime = adevactivicetime;
    }
}
