/*
 * Keeps one shared TCP connection to the socket server on port 10088 and sends text over it.
 * connect builds a Netty event loop and bootstrap whose pipeline comes from NettyClientInitializer
 * and waits for the result. On failure it reports an error to the listener and retries on a new
 * thread. reconnect sleeps, shuts the old group down and calls connect again while retries remain,
 * isConnect is false and Public_Utils.isTCP is true. NettyClientHandler updates isConnect through
 * setConnectStatus and calls reconnect when the channel closes. The listener must be set before
 * connect, because the initializer and the error path both call it.
 */
package wu.fei.myditu.TCP;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;

/**
 * TCP 客户端连接类
 */
public class MyNettyClitent {
    private EventLoopGroup group;//工作线程组
    /**
     * Set by the connect callback and by NettyClientHandler; writeMessage sends only while it is
     * true.
     */
    private boolean isConnect = false;//连接状态
    private static MyNettyClitent nettyClient = new MyNettyClitent();//单例
    /**
     * Counts down once per reconnect attempt; at zero, reconnect only shuts the group down.
     */
    private int reconnectNum = Integer.MAX_VALUE;//重连的次数
    private long reconnectIntervalTime = 5000;//重连的间隔时间
    private Channel channel;
    private NettyListener listener;

    public static MyNettyClitent getInstance() {
        return nettyClient;
    }

    /**
     * 连接服务器
     */
    public synchronized MyNettyClitent connect() {
        // An existing connection makes this call do nothing; each new attempt creates a fresh
        // event loop group.
        if (!isConnect) {
            group = new NioEventLoopGroup();
            Bootstrap bootstrap = new Bootstrap().group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .channel(NioSocketChannel.class)
                    .handler(new NettyClientInitializer(listener));
            try {
                ChannelFuture future = bootstrap.connect(AppUrl.SOCKET_SERVER, 10088).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) {
                        if (channelFuture.isSuccess()) {
                            L.i(" Netty TCP --->连接成功");
                            isConnect = true;
                            channel = channelFuture.channel();
                        } else {
                            isConnect = false;
                        }
                    }
                });
                // sync blocks until the connect finishes and rethrows its failure, which sends
                // control to the catch below.
                future.sync();
            } catch (Exception e) {
                L.e(e.getMessage());
                listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_ERROR);
                // The retry runs on a thread of its own, so this call returns and releases its lock,
                // and the stack does not grow with each attempt.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }).start();
            }
        }
        return this;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // No group exists until the first connect (a 602 device or no device never connects).
        if (group != null) group.shutdownGracefully();
    }

    /**
     * 重新连接
     */
    public void reconnect() {
        // Example: with the default count, reconnect keeps trying every 5000 ms;
        // setReconnectNum(3) allows three attempts, and the fourth call only shuts the group down.
        if (reconnectNum > 0 && !isConnect&& Public_Utils.isTCP==true) {
            reconnectNum--;
            try {
                Thread.sleep(reconnectIntervalTime);
            } catch (InterruptedException e) {
            }
            L.e("Netty TCP --->重新连接");
            // The old group is shut down first so that each retry's new group does not leave the
            // previous group's threads running.
            disconnect();
            connect();
        }else {
            disconnect();
        }
    }

    protected boolean writeMessage(String message, ChannelFutureListener listener) {
        // A message is written only when a channel exists and the connection flag is set; the
        // result tells the caller whether the write was queued.
        boolean isOk = (channel != null && isConnect) ? true : false;
        if (isOk) {
            // getBytes encodes the text with the platform's default charset.
            ByteBuf byteBuf = Unpooled.copiedBuffer(message.getBytes());
            channel.writeAndFlush(byteBuf).addListener(listener);
        }
        return isOk;
    }

    /**
     * 发送消息
     *
     * @param message
     */
    public void  sendMsg(final String message) {
        // Nothing is sent without a device id; the writeMessage result is not checked, so when
        // there is no connection the message is not written and nothing is logged.
        if(Public_Utils.DEVID==null||Public_Utils.DEVID.equals("")){
            return;
        }
            writeMessage(message, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) {
                    if (channelFuture.isSuccess()) {
                        L.d("Netty TCP --->消息发送成功 【" + message + "】 ");
                    } else {
                        L.d("Netty TCP --->消息发送失败 【" + message + "】 ");
                    }
                }
            });
    }

    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
    }

    public void setReconnectIntervalTime(long reconnectIntervalTime) {
        this.reconnectIntervalTime = reconnectIntervalTime;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    /**
     * NettyClientHandler calls this when the channel becomes active or inactive.
     */
    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }

    public void setListener(NettyListener listener) {
        this.listener = listener;
    }
}
