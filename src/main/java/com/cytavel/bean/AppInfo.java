package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppInfo {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "APPVERSION")
    @NotNull
    private String appversion;

    public AppInfo() {
    }

    public AppInfo(Long id) {
        this.id = id;
    }

    public AppInfo(String appversion) {
        this.appversion = appversion;
    }

    @Generated
    public AppInfo(Long id, String appversion) {
        this.id = id;
        this.appversion = appversion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}
