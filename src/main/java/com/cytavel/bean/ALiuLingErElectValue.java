package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class ALiuLingErElectValue {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DEVID")
    private String devid;
    @Property(nameInDb = "ELECTVALUE")
    private Integer electvalue;
    @Property(nameInDb = "LAT")
    private Double lat;
    @Property(nameInDb = "LNG")
    private Double lng;

    public ALiuLingErElectValue() {
    }

    public ALiuLingErElectValue(String devid, Integer electvalue, Double lat, Double lng) {
        this.devid = devid;
        this.electvalue = electvalue;
        this.lat = lat;
        this.lng = lng;
    }

    @Generated
    public ALiuLingErElectValue(Long id, String devid, Integer electvalue, Double lat, Double lng) {
        this.id = id;
        this.devid = devid;
        this.electvalue = electvalue;
        this.lat = lat;
        this.lng = lng;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public Integer getElectvalue() {
        return electvalue;
    }

    public void setElectvalue(Integer electvalue) {
        this.electvalue = electvalue;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
