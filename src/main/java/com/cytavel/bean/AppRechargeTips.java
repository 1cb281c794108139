package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppRechargeTips {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DEVID")
    @NotNull
    private long devid;
    @Property(nameInDb = "DEVIDTIME")
    @NotNull
    private long devidtime;

    public AppRechargeTips() {
    }

    public AppRechargeTips(Long id) {
        this.id = id;
    }

    @Generated
    public AppRechargeTips(Long id, long devid, long devidtime) {
        this.id = id;
        this.devid = devid;
        this.devidtime = devidtime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDevid() {
        return devid;
    }

    public void setDevid(long devid) {
        this.devid = devid;
    }

    public long getDevidtime() {
        return devidtime;
    }

    public void setDevidtime(long devidtime) {
        this.devidtime = devidtime;
    }
}
