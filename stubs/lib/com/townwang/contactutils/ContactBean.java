// Stand-in for contactutils' ContactBean: a contact's name and phone numbers.
package com.townwang.contactutils;

import java.util.ArrayList;
import java.util.List;

public class ContactBean {

    private String name;
    private List<String> numbers = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }
}
