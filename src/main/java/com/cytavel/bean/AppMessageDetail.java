package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppMessageDetail {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DEVID")
    private Integer devid;
    @Property(nameInDb = "SYSTEMMESSAGE")
    private String systemmessage;
    @Property(nameInDb = "ROLLMESSAGE")
    private String rollmessage;
    @Property(nameInDb = "SHAKEMESSAGE")
    private String shakemessage;
    @Property(nameInDb = "PLTMESSAGE")
    private String pltmessage;
    @Property(nameInDb = "DEFEMESSAGE")
    private String defemessage;


    public AppMessageDetail() {
    }

    public AppMessageDetail(Long id) {
        this.id = id;
    }

    @Generated
    public AppMessageDetail(Integer devid, String systemmessage, String rollmessage,
                            String shakemessage, String pltmessage, String defemessage) {
        this.devid = devid;
        this.systemmessage = systemmessage;
        this.rollmessage = rollmessage;
        this.shakemessage = shakemessage;
        this.pltmessage = pltmessage;
        this.defemessage = defemessage;
    }

    @Generated
    public AppMessageDetail(Long id, Integer devid, String systemmessage, String rollmessage,
                            String shakemessage, String pltmessage, String defemessage) {
        this.id = id;
        this.devid = devid;
        this.systemmessage = systemmessage;
        this.rollmessage = rollmessage;
        this.shakemessage = shakemessage;
        this.pltmessage = pltmessage;
        this.defemessage = defemessage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Integer getDevid() {
        return devid;
    }

    public void setDevid(Integer devid) {
        this.devid = devid;
    }

    public String getSystemmessage() {
        return systemmessage;
    }

    public void setSystemmessage(String systemmessage) {
        this.systemmessage = systemmessage;
    }

    public String getRollmessage() {
        return rollmessage;
    }

    public void setRollmessage(String rollmessage) {
        this.rollmessage = rollmessage;
    }

    public String getShakemessage() {
        return shakemessage;
    }

    public void setShakemessage(String shakemessage) {
        this.shakemessage = shakemessage;
    }

    public String getPltmessage() {
        return pltmessage;
    }

    public void setPltmessage(String pltmessage) {
        this.pltmessage = pltmessage;
    }

    public String getDefemessage() {
        return defemessage;
    }

    public void setDefemessage(String defemessage) {
        this.defemessage = defemessage;
    }
}
