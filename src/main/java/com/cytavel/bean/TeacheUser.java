package com.cytavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TeacheUser {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "TEACHE")
    private String teache;

    public TeacheUser() {
    }

    public TeacheUser(String teache) {
        this.teache = teache;
    }

    @Generated
    public TeacheUser(Long id, String teache) {
        this.id = id;
        this.teache = teache;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeache() {
        return teache;
    }

    public void setTeache(String teache) {
        this.teache = teache;
    }
}
