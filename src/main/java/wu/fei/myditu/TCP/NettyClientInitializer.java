/*
 * Builds the pipeline for each new client channel: a logging handler, then a frame splitter on
 * "##", then NettyClientHandler with the shared listener.
 */
package wu.fei.myditu.TCP;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

public class NettyClientInitializer extends ChannelInitializer {
    private int READ_WAIT_SECONDS = 13;
    private int WRITE_WAIT_SECONDS = 10;
    private NettyListener listener;

    @Override
    protected void initChannel(Channel channel) {
        initPipeline((SocketChannel) channel);
    }

    public NettyClientInitializer(NettyListener listener) {
        this.listener = listener;
    }

    protected void initPipeline(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast(new LoggingHandler(LogLevel.INFO));
        // Example: the stream "abc##de##" yields the frames "abc" and "de". A frame that runs past
        // 1536 bytes without a "##" is rejected, and with failFast false the error is raised only
        // once the delimiter arrives.
        pipeline.addLast(new DelimiterBasedFrameDecoder(1536,true,false,Unpooled.wrappedBuffer("##".getBytes())));//true 收取后抛弃2个##
        pipeline.addLast(new NettyClientHandler(listener));
    }
}
