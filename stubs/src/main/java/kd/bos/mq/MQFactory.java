// Stand-in for the host platform (not part of the product): in-process message queues. A published message
// is copied (serialized) and delivered on a worker thread, shortly after, to a new instance of the queue's
// consumer; a denied message is delivered again. The consumer of a queue is configured, as the host's queue
// configuration does, in classpath files "mq-consumers.properties" (queue=consumer class).
package kd.bos.mq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class MQFactory {

    private static final MQFactory INSTANCE = new MQFactory();

    /** Time a message spends in the queue before it reaches the consumer. */
    private static final long DELIVERY_DELAY_MILLIS = 50L;

    private final Properties consumers = new Properties();
    private final AtomicLong seq = new AtomicLong();
    private final ScheduledExecutorService workers;

    private MQFactory() {
        AtomicInteger threadSeq = new AtomicInteger();
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(8, r -> {
            Thread t = new Thread(r, "mq-consumer-" + threadSeq.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        workers = executor;
        try {
            Enumeration<URL> urls = MQFactory.class.getClassLoader().getResources("mq-consumers.properties");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    consumers.load(in);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("can not read mq-consumers.properties", e);
        }
    }

    public static MQFactory get() {
        return INSTANCE;
    }

    /**
     * The region argument is ignored, so only the queue name picks the consumer, whereas the
     * platform uses the region together with the queue name to find the queue.
     */
    public MessagePublisher createSimplePublisher(String region, final String queue) {
        return new MessagePublisher() {
            @Override
            public void publish(Object message) {
                String consumerClass = consumers.getProperty(queue);
                if (consumerClass == null) {
                    throw new IllegalStateException("no consumer configured for queue " + queue);
                }
                byte[] body = toBytes(message);
                String messageId = queue + "-" + seq.incrementAndGet();
                deliver(consumerClass, body, messageId, false);
            }

            @Override
            public void close() {
            }
        };
    }

    private void deliver(final String consumerClass, final byte[] body, final String messageId, final boolean resend) {
        workers.schedule(() -> {
            MessageConsumer consumer;
            try {
                consumer = (MessageConsumer) Class.forName(consumerClass).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can not create consumer " + consumerClass, e);
            }
            consumer.onMessage(fromBytes(body), messageId, resend, new MessageAcker() {
                @Override
                public void ack(String id) {
                }

                @Override
                public void deny(String id) {
                    deliver(consumerClass, body, messageId, true);
                }
            });
        }, DELIVERY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static byte[] toBytes(Object message) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject((Serializable) message);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException("message is not serializable", e);
        }
    }

    private static Object fromBytes(byte[] body) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(body))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("can not read message", e);
        }
    }
}
