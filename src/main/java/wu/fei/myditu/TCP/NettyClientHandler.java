/*
 * Handles events on the TCP channel set up by NettyClientInitializer. When the channel becomes
 * active, it marks the shared client connected and reports success. When the channel becomes
 * inactive, it marks the client disconnected, reports closed and asks the client to reconnect.
 * Each incoming frame is decoded as UTF-8; heartbeat frames are only logged, and all others go to
 * the listener.
 */
package wu.fei.myditu.TCP;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import wu.fei.myditu.Other.Public_Class.L;

public class NettyClientHandler extends SimpleChannelInboundHandler {
    private NettyListener listener;

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object s) {
        // The frame decoder ahead of this handler passes ByteBuf frames, which is why this cast
        // holds.
        handleMessage(channelHandlerContext, (ByteBuf) s);
    }

    public NettyClientHandler(NettyListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        try {
            MyNettyClitent.getInstance().setConnectStatus(true);
            listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_SUCCESS);
        } catch (Exception e) {
            L.d("Netty TCP 连接处理异常 ---> 【" + e + "】 ");
            e.printStackTrace();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        try {
            MyNettyClitent.getInstance().setConnectStatus(false);
            listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_CLOSED);
            // reconnect runs on this event-loop thread and sleeps for the retry interval before it
            // connects again.
            MyNettyClitent.getInstance().reconnect();//服务器断开后重新连接
        } catch (Exception e) {
            L.d("Netty TCP 断开处理异常 ---> 【" + e + "】 ");
            e.printStackTrace();
        }
    }

    protected void handleMessage(ChannelHandlerContext ctx, ByteBuf msg) {
        try {
            byte[] byteArray = new byte[msg.readableBytes()];
            msg.readBytes(byteArray);
            String message = new String(byteArray, "UTF-8");
            // Any frame whose text contains HEARTBEAT anywhere counts as a heartbeat.
            if (message.contains("HEARTBEAT")) {//是否是心跳包
                L.d("Netty TCP 收到心跳包 ---> 【" + message + "】 ");
            } else {//正常消息
                L.d("Netty TCP 收到消息 ---> 【" + message + "】 ");
                listener.onMessageResponse(message);//消息回调

                ctx.writeAndFlush(message);
            }
        } catch (Exception e) {
            L.d("Netty TCP 消息处理异常 ---> 【" + e + "】 ");
            e.printStackTrace();
        }
    }
}
