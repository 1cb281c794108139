package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class AppNotifyStatus {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "ZHENGDONG")
    @NotNull
    private String zhengdong;
    @Property(nameInDb = "LINGSHENG")
    @NotNull
    private String lingsheng;



    public AppNotifyStatus() {
    }

    public AppNotifyStatus(Long id) {
        this.id = id;
    }

    @Generated
    public AppNotifyStatus(Long id, String zhengdong, String lingsheng) {
        this.id = id;
        this.zhengdong = zhengdong;
        this.lingsheng = lingsheng;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZhengdong() {
        return zhengdong;
    }

    public void setZhengdong(String zhengdong) {
        this.zhengdong = zhengdong;
    }

    public String getLingsheng() {
        return lingsheng;
    }

    public void setLingsheng(String lingsheng) {
        this.lingsheng = lingsheng;
    }
}
