package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class UpDateInfo {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "VERSION")
    private Integer version;

    public UpDateInfo() {
    }

    public UpDateInfo(Integer version) {
        this.version = version;
    }

    @Generated
    public UpDateInfo(Long id, Integer version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
