// Stand-in for the host platform (not part of the product): consumer of one queue's messages.
package kd.bos.mq;

public interface MessageConsumer {

    /**
     * @param resend true when the message was denied before and is delivered again
     */
    void onMessage(Object message, String messageId, boolean resend, MessageAcker acker);
}
