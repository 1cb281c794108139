// Stand-in for the Baidu map SDK (a renderer and a device): the cloud-service client that a.java implements.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    /** Cloud search; true when the request went out. */
    boolean a(String params);

    /** Detail search. */
    boolean b(String params);

    /** Cloud reverse geocoding. */
    boolean c(String params);
}
