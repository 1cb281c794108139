/*
 * Holds two address strings, one for HTTP and one for TCP, set together through the two-argument
 * constructor or one at a time through the setters; neither value is checked.
 */
package com.cytavel.bean;

public class  IpInfo {
    private String httpipaddress;
    private String tcpipaddress;

    public IpInfo() {
    }



    public IpInfo(String httpipaddress, String tcpipaddress) {
        this.httpipaddress = httpipaddress;
        this.tcpipaddress = tcpipaddress;
    }

    public String getHttpipaddress() {
        return httpipaddress;
    }

    public void setHttpipaddress(String httpipaddress) {
        this.httpipaddress = httpipaddress;
    }

    public String getTcpipaddress() {
        return tcpipaddress;
    }

    public void setTcpipaddress(String tcpipaddress) {
        this.tcpipaddress = tcpipaddress;
    }
}
