// Stand-in for the host platform (not part of the product): a consumer confirms (ack) or refuses (deny) a delivered message.
package kd.bos.mq;

public interface MessageAcker {

    void ack(String messageId);

    /** The message is delivered again later. */
    void deny(String messageId);
}
