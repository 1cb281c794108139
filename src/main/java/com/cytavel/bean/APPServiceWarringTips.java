package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class APPServiceWarringTips {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "DATEIN616")
    private long datein616;
    @Property(nameInDb = "DATEIN618")
    private long datein618;
    @Property(nameInDb = "DATEIN619")
    private long datein619;
    @Property(nameInDb = "RECHARGETIPS")
    private long rechargetips;

    public APPServiceWarringTips() {
    }

    public APPServiceWarringTips(Long id) {
        this.id = id;
    }

    @Generated
    public APPServiceWarringTips(Long id, long datein616, long datein618, long datein619, long rechargetips) {
        this.id = id;
        this.datein616 = datein616;
        this.datein618 = datein618;
        this.datein619 = datein619;
        this.rechargetips = rechargetips;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDatein616() {
        return datein616;
    }

    public void setDatein616(long datein616) {
        this.datein616 = datein616;
    }

    public long getDatein618() {
        return datein618;
    }

    public void setDatein618(long datein618) {
        this.datein618 = datein618;
    }

    public long getDatein619() {
        return datein619;
    }

    public void setDatein619(long datein619) {
        this.datein619 = datein619;
    }

    public long getRechargetips() {
        return rechargetips;
    }

    public void setRechargetips(long rechargetips) {
        this.rechargetips = rechargetips;
    }
}
