/*
 * Checks EncoderRegistry three ways: configure registers one encoder per class, a chain binder
 * refuses to encode, and apply passes byte arrays through in each mode while initInstance creates
 * its single instance once.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import serialization.ValueEncoder;

public class EncoderRegistryTest {

    @Test
    public void configureBindsEachClassToItsEncoder() {
        Map<Class, ValueEncoder> bound = new LinkedHashMap<>();
        // bound::put serves as the EncoderBuilder and records each register call in call order; a
        // class registered twice would keep only its last encoder and lower the count.
        new EncoderRegistry(0).configure(bound::put);

        // 164 is the number of distinct classes configure must register.
        assertEquals(164, bound.size());
        assertSame(NineLinkChainBinder.INSTANCE, bound.get(Message009.class));
        assertSame(AnrModule.INSTANCE, bound.get(Message027.class));
        assertSame(AbstractPayloadEncoder.INSTANCE, bound.get(AbstractPayload.class));
        assertSame(ShadedProtobufEncoder.INSTANCE, bound.get(com.google.crypto.tink.shaded.protobuf.s1_2.class));
        assertSame(FourLinkChainBinder.INSTANCE, bound.get(Message160.class));
        for (Map.Entry<Class, ValueEncoder> entry : bound.entrySet()) {
            String encoder = entry.getValue().getClass().getSimpleName();
            // An encoder is named after its class plus "Encoder" unless it is a chain binder or
            // one of the two shared encoders; the encoder's name becomes the failure message.
            assertTrue(encoder, encoder.equals(entry.getKey().getSimpleName() + "Encoder")
                    || encoder.endsWith("ChainBinder") || encoder.equals("AnrModule")
                    || encoder.equals("ShadedProtobufEncoder"));
        }
    }

    @Test
    public void chainBinderRefusesToEncodeNamingTheClass() {
        Exception e = assertThrows(RuntimeException.class,
                () -> TwoLinkChainBinder.INSTANCE.handle(new Message055(), new Object()));
        // The message must carry the value's fully qualified class name.
        assertTrue(e.getMessage(), e.getMessage().contains("app.support.Message055"));
    }

    @Test
    public void applyHandsBackBytesInEveryMode() {
        byte[] bytes = {1, 2};
        for (EncoderRegistry mode : new EncoderRegistry[]{EncoderRegistry.VERSION_1, EncoderRegistry.VERSION_2,
                EncoderRegistry.VERSION_3, new EncoderRegistry(0)}) {
            // apply returns the same array, not a copy, maps null to null, and fails the cast on
            // anything else.
            assertSame(bytes, mode.apply(bytes));
            assertNull(mode.apply(null));
            assertThrows(ClassCastException.class, () -> mode.apply("text"));
        }
        EncoderRegistry.initInstance();
        EncoderRegistry first = EncoderRegistry.instance;
        // A second initInstance must keep the first instance rather than replace it.
        EncoderRegistry.initInstance();
        assertNotNull(first);
        assertEquals(0, first.value);
        assertSame(first, EncoderRegistry.instance);
    }
}
