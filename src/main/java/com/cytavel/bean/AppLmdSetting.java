package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppLmdSetting {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DEVID")
    @NotNull
    private long devid;
    @Property(nameInDb = "LMDVALUE")
    @NotNull
    private long lmdvalue;

    public AppLmdSetting() {
    }

    public AppLmdSetting(Long id) {
        this.id = id;
    }

    public AppLmdSetting( long devid, long lmdvalue) {
        this.devid = devid;
        this.lmdvalue = lmdvalue;
    }

    @Generated
    public AppLmdSetting(Long id, long devid, long lmdvalue) {
        this.id = id;
        this.devid = devid;
        this.lmdvalue = lmdvalue;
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

    public long getLmdvalue() {
        return lmdvalue;
    }

    public void setLmdvalue(long lmdvalue) {
        this.lmdvalue = lmdvalue;
    }
}
