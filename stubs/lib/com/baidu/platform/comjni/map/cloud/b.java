// Stand-in for the Baidu map SDK (a renderer and a device): hands a.java's HTTP answers back to it on the main looper.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.AsyncHttpClient;

class b implements AsyncHttpClient.Callback {
    private final a client;

    b(a client) {
        this.client = client;
    }

    @Override
    public void onSuccess(final String body) {
        if (client.a()) {
            client.f(body);
        } else {
            client.g.post(new Runnable() {
                @Override
                public void run() {
                    client.f(body);
                }
            });
        }
    }

    @Override
    public void onFailed(final int code) {
        client.g.post(new Runnable() {
            @Override
            public void run() {
                a.access$2300(client, code);
            }
        });
    }
}
