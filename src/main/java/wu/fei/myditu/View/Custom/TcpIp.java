/*
 * Sends a string to a TCP endpoint in the background without waiting for a reply. Each SendData
 * call starts its own thread, which connects, writes the bytes and closes the socket. A listener
 * can be stored through Interface.
 */
package wu.fei.myditu.View.Custom;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import wu.fei.myditu.Other.Public_Class.L;

public class TcpIp {
    public void SendData(final String IP_address, final int IP_port, final String ascii_data, final int timeout) {
        new Thread() {
            @Override
            public void run() {
                // Created outside the try so that both the error path and the final close can
                // reach it.
                Socket clientSocket = new Socket();
                try {
                    SocketAddress socketAddress = new InetSocketAddress(IP_address, IP_port);
                    // The connect gives up after a fixed 5000 ms; the caller's timeout only sets
                    // the read timeout afterwards.
                    clientSocket.connect(socketAddress, 5000);
                    clientSocket.setSoTimeout(timeout);
                    // getBytes encodes with the platform default charset.
                    byte[] bytes = ascii_data.getBytes();
                    clientSocket.getOutputStream().write(bytes);
                    L.d("key", "tcp:" + IP_address + ":" + IP_port + "   " + ascii_data);
                    } catch (Exception e) {
                    // Any failure, such as a bad host, a connect timeout or a write error, ends
                    // here with no report, so the caller never learns that the send failed.
                    try {
                        clientSocket.close();
                        } catch (IOException e1) {
                        }
                    }
                try {
                    clientSocket.close();
                    } catch (IOException e) {
                    }
                }
            }.start();
    }

    private void memset(byte[] bytes, byte b, int i) {
        int j = 0;
        while (true) {
            int i2 = i - 1;
            if (i <= 0) {
                return;
            }
            bytes[j] = b;
            j++;
            i = i2;
        }
    }

    private TCPDataclass objclass;

    public interface TCPDataclass {
        void TCPBack(String string);
    }

    public void Interface(TCPDataclass objclass) {
        this.objclass = objclass;
    }
}
