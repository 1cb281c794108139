package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppPhoneCallWarringTips {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DEVID")
    @NotNull
    private long devid;
    @Property(nameInDb = "NEEDSHOW")
    @NotNull
    private boolean needshow;

    public AppPhoneCallWarringTips() {
    }

    public AppPhoneCallWarringTips(Long id) {
        this.id = id;
    }

    @Generated
    public AppPhoneCallWarringTips(Long id, long devid, boolean needshow) {
        this.id = id;
        this.devid = devid;
        this.needshow = needshow;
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

    public boolean getNeedshow() {
        return needshow;
    }

    public void setNeedshow(boolean needshow) {
        this.needshow = needshow;
    }
}
