/*
 * Pairs each message or support class with the encoder object that serializes it, through calls to
 * EncoderBuilder.register in configure. The same type is also a Mapper whose apply casts its input
 * to byte[] and returns it, whatever its mode number. Three shared instances carry modes 1 to 3,
 * and initInstance lazily stores a fourth instance with mode 0 in the static field instance.
 * Configure reads no field, so every instance registers the same pairs in the same order.
 */
package app.support;

import functions.Mapper;
import registry.EncoderBuilder;

public final class EncoderRegistry implements Mapper {
    /**
     * These are mode constants. In apply only mode 2 has its own case, and both branches return
     * the same cast, so these instances map input alike.
     */
    public static final EncoderRegistry VERSION_1 = new EncoderRegistry(1);
    public static final EncoderRegistry VERSION_2 = new EncoderRegistry(2);
    public static final EncoderRegistry VERSION_3 = new EncoderRegistry(3);
    /**
     * This field stays null until initInstance runs. It is public and non-final, so other code may
     * also assign it.
     */
    public static EncoderRegistry instance;
    /**
     * The mode number selects the switch branch in apply and has no other use in this class.
     */
    public final int value;

    public EncoderRegistry(
            final int value) {
        this.value = value;
    }

    /**
     * Synchronizing on the class lets only one of two racing callers create the mode-0 instance;
     * once the field is set, later calls do nothing.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new EncoderRegistry(0);
        }
    }

    // Every mode hands the bytes back unchanged.
    @Override
    public Object apply(final Object input) {
        // The cast throws ClassCastException for anything that is not a byte[], while null passes
        // through as null. Modes 0, 1 and 3 take default and mode 2 takes its own case, with the
        // same result.
        switch (value) {
            case 2:
                return (byte[]) input;
            default:
                return (byte[]) input;
        }
    }

    /**
     * Each line is one register call, made in source order, and there is no branching. The same
     * key-to-encoder pairs result whichever instance runs it.
     */
    public void configure(final EncoderBuilder builder) {
        // Most keys are paired with the encoder named after them, given as that encoder's shared
        // INSTANCE.
        builder.register(Message001.class, Message001Encoder.INSTANCE);
        builder.register(Message002.class, Message002Encoder.INSTANCE);
        builder.register(Message003.class, Message003Encoder.INSTANCE);
        builder.register(Message004.class, Message004Encoder.INSTANCE);
        builder.register(Message005.class, Message005Encoder.INSTANCE);
        builder.register(Message006.class, Message006Encoder.INSTANCE);
        builder.register(Message007.class, Message007Encoder.INSTANCE);
        builder.register(Message008.class, Message008Encoder.INSTANCE);
        // Message009 goes to NineLinkChainBinder, whose handle always throws
        // Helpers.errorFor(value) instead of writing output, so any handle call for a Message009
        // fails.
        builder.register(Message009.class, NineLinkChainBinder.INSTANCE);
        builder.register(Message010.class, Message010Encoder.INSTANCE);
        // Fully qualified keys such as models.Message011 come from other packages. Unqualified
        // names resolve in app.support, since this file imports only Mapper and EncoderBuilder.
        builder.register(models.Message011.class, Message011Encoder.INSTANCE);
        builder.register(models.Message012.class, Message012Encoder.INSTANCE);
        // AbstractPayload is an empty abstract class, so no object has exactly this class; the key
        // is the class literal itself.
        builder.register(AbstractPayload.class, AbstractPayloadEncoder.INSTANCE);
        builder.register(Message014.class, Message014Encoder.INSTANCE);
        builder.register(Message015.class, Message015Encoder.INSTANCE);
        builder.register(Message016.class, Message016Encoder.INSTANCE);
        builder.register(Message017.class, Message017Encoder.INSTANCE);
        builder.register(Message018.class, Message018Encoder.INSTANCE);
        builder.register(Message019.class, Message019Encoder.INSTANCE);
        builder.register(Message020.class, Message020Encoder.INSTANCE);
        builder.register(Message021.class, Message021Encoder.INSTANCE);
        builder.register(Message022.class, Message022Encoder.INSTANCE);
        builder.register(Message023.class, Message023Encoder.INSTANCE);
        builder.register(Message024.class, Message024Encoder.INSTANCE);
        builder.register(Message025.class, Message025Encoder.INSTANCE);
        builder.register(Message026.class, Message026Encoder.INSTANCE);
        // Message027 is paired with AnrModule.INSTANCE rather than a Message027Encoder.
        builder.register(Message027.class, AnrModule.INSTANCE);
        builder.register(Message028.class, Message028Encoder.INSTANCE);
        builder.register(Message029.class, Message029Encoder.INSTANCE);
        builder.register(Message030.class, Message030Encoder.INSTANCE);
        builder.register(Message031.class, Message031Encoder.INSTANCE);
        builder.register(Message032.class, Message032Encoder.INSTANCE);
        builder.register(Message033.class, Message033Encoder.INSTANCE);
        builder.register(Message034.class, Message034Encoder.INSTANCE);
        builder.register(Message035.class, Message035Encoder.INSTANCE);
        builder.register(Message036.class, Message036Encoder.INSTANCE);
        builder.register(Message037.class, Message037Encoder.INSTANCE);
        builder.register(Message038.class, Message038Encoder.INSTANCE);
        builder.register(Message039.class, Message039Encoder.INSTANCE);
        builder.register(Message040.class, Message040Encoder.INSTANCE);
        builder.register(Message041.class, Message041Encoder.INSTANCE);
        builder.register(Message042.class, Message042Encoder.INSTANCE);
        builder.register(Message043.class, Message043Encoder.INSTANCE);
        builder.register(Message044.class, Message044Encoder.INSTANCE);
        builder.register(Message045.class, Message045Encoder.INSTANCE);
        builder.register(Message046.class, Message046Encoder.INSTANCE);
        builder.register(Message047.class, Message047Encoder.INSTANCE);
        builder.register(Message048.class, Message048Encoder.INSTANCE);
        builder.register(Message049.class, Message049Encoder.INSTANCE);
        builder.register(Message050.class, Message050Encoder.INSTANCE);
        builder.register(Message051.class, Message051Encoder.INSTANCE);
        builder.register(Message052.class, Message052Encoder.INSTANCE);
        builder.register(Message053.class, Message053Encoder.INSTANCE);
        builder.register(Message054.class, Message054Encoder.INSTANCE);
        // Message055 goes to TwoLinkChainBinder, which throws from handle just like the other
        // chain binders in this package.
        builder.register(Message055.class, TwoLinkChainBinder.INSTANCE);
        builder.register(Message056.class, Message056Encoder.INSTANCE);
        builder.register(Message057.class, Message057Encoder.INSTANCE);
        builder.register(Message058.class, Message058Encoder.INSTANCE);
        builder.register(Message059.class, Message059Encoder.INSTANCE);
        builder.register(Message060.class, Message060Encoder.INSTANCE);
        builder.register(Message061.class, Message061Encoder.INSTANCE);
        builder.register(Message062.class, Message062Encoder.INSTANCE);
        builder.register(Message063.class, Message063Encoder.INSTANCE);
        builder.register(Message064.class, Message064Encoder.INSTANCE);
        builder.register(Message065.class, Message065Encoder.INSTANCE);
        // OutlineCompat, and later ColorResources, Preconditions and TransportLogger, are abstract
        // classes in this package with only static methods, yet each gets its own encoder key.
        builder.register(OutlineCompat.class, OutlineCompatEncoder.INSTANCE);
        builder.register(Message067.class, Message067Encoder.INSTANCE);
        builder.register(Message068.class, Message068Encoder.INSTANCE);
        builder.register(Message069.class, Message069Encoder.INSTANCE);
        builder.register(Message070.class, Message070Encoder.INSTANCE);
        // This key is named by its full path because it lies in a shaded protobuf package outside
        // app.support.
        builder.register(com.google.crypto.tink.shaded.protobuf.s1_2.class, ShadedProtobufEncoder.INSTANCE);
        // Message072 goes to ThreeLinkChainBinder, whose handle throws rather than encodes.
        builder.register(Message072.class, ThreeLinkChainBinder.INSTANCE);
        builder.register(Message073.class, Message073Encoder.INSTANCE);
        builder.register(Message074.class, Message074Encoder.INSTANCE);
        builder.register(ColorResources.class, ColorResourcesEncoder.INSTANCE);
        builder.register(Message076.class, Message076Encoder.INSTANCE);
        builder.register(Message077.class, Message077Encoder.INSTANCE);
        builder.register(Message078.class, Message078Encoder.INSTANCE);
        builder.register(Message079.class, Message079Encoder.INSTANCE);
        builder.register(events.Message080.class, Message080Encoder.INSTANCE);
        builder.register(Message081.class, Message081Encoder.INSTANCE);
        builder.register(Message082.class, Message082Encoder.INSTANCE);
        builder.register(Message083.class, Message083Encoder.INSTANCE);
        builder.register(Message084.class, Message084Encoder.INSTANCE);
        builder.register(Message085.class, Message085Encoder.INSTANCE);
        builder.register(Message086.class, Message086Encoder.INSTANCE);
        builder.register(Message087.class, Message087Encoder.INSTANCE);
        builder.register(Message088.class, Message088Encoder.INSTANCE);
        builder.register(AbstractRecord.class, AbstractRecordEncoder.INSTANCE);
        builder.register(Message090.class, Message090Encoder.INSTANCE);
        builder.register(Message091.class, Message091Encoder.INSTANCE);
        builder.register(Message092.class, Message092Encoder.INSTANCE);
        builder.register(Message093.class, Message093Encoder.INSTANCE);
        builder.register(Message094.class, Message094Encoder.INSTANCE);
        builder.register(Message095.class, Message095Encoder.INSTANCE);
        builder.register(Message096.class, Message096Encoder.INSTANCE);
        builder.register(Message097.class, Message097Encoder.INSTANCE);
        builder.register(Message098.class, Message098Encoder.INSTANCE);
        builder.register(Message099.class, Message099Encoder.INSTANCE);
        builder.register(Message100.class, Message100Encoder.INSTANCE);
        builder.register(Message101.class, Message101Encoder.INSTANCE);
        builder.register(Message102.class, Message102Encoder.INSTANCE);
        builder.register(Message103.class, Message103Encoder.INSTANCE);
        builder.register(Message104.class, Message104Encoder.INSTANCE);
        builder.register(Message105.class, Message105Encoder.INSTANCE);
        builder.register(Message106.class, Message106Encoder.INSTANCE);
        builder.register(Message107.class, Message107Encoder.INSTANCE);
        builder.register(Message108.class, Message108Encoder.INSTANCE);
        builder.register(Message109.class, Message109Encoder.INSTANCE);
        builder.register(Message110.class, Message110Encoder.INSTANCE);
        builder.register(models.Message111.class, Message111Encoder.INSTANCE);
        builder.register(Message112.class, Message112Encoder.INSTANCE);
        builder.register(Preconditions.class, PreconditionsEncoder.INSTANCE);
        builder.register(Message114.class, Message114Encoder.INSTANCE);
        builder.register(Message115.class, Message115Encoder.INSTANCE);
        builder.register(Message116.class, Message116Encoder.INSTANCE);
        builder.register(Message117.class, Message117Encoder.INSTANCE);
        builder.register(Message118.class, Message118Encoder.INSTANCE);
        builder.register(Message119.class, Message119Encoder.INSTANCE);
        builder.register(Message120.class, Message120Encoder.INSTANCE);
        builder.register(Message121.class, Message121Encoder.INSTANCE);
        builder.register(Message122.class, Message122Encoder.INSTANCE);
        builder.register(payloads.Message123.class, Message123Encoder.INSTANCE);
        builder.register(Message124.class, Message124Encoder.INSTANCE);
        builder.register(Message125.class, Message125Encoder.INSTANCE);
        builder.register(Message126.class, Message126Encoder.INSTANCE);
        builder.register(Message127.class, Message127Encoder.INSTANCE);
        builder.register(Message128.class, Message128Encoder.INSTANCE);
        builder.register(Message129.class, Message129Encoder.INSTANCE);
        // Message130 goes to EmptyChainBinder, the binder with a single descriptor numbered 1; its
        // handle throws as well.
        builder.register(Message130.class, EmptyChainBinder.INSTANCE);
        builder.register(Message131.class, Message131Encoder.INSTANCE);
        builder.register(Message132.class, Message132Encoder.INSTANCE);
        builder.register(Message133.class, Message133Encoder.INSTANCE);
        builder.register(Message134.class, Message134Encoder.INSTANCE);
        builder.register(Message135.class, Message135Encoder.INSTANCE);
        builder.register(Message136.class, Message136Encoder.INSTANCE);
        builder.register(Message137.class, Message137Encoder.INSTANCE);
        builder.register(Message138.class, Message138Encoder.INSTANCE);
        builder.register(Message139.class, Message139Encoder.INSTANCE);
        builder.register(Message140.class, Message140Encoder.INSTANCE);
        builder.register(Message141.class, Message141Encoder.INSTANCE);
        builder.register(Message142.class, Message142Encoder.INSTANCE);
        // Message143 goes to OneLinkChainBinder, another binder whose handle throws.
        builder.register(Message143.class, OneLinkChainBinder.INSTANCE);
        builder.register(Message144.class, Message144Encoder.INSTANCE);
        builder.register(Message145.class, Message145Encoder.INSTANCE);
        builder.register(Message146.class, Message146Encoder.INSTANCE);
        builder.register(Message147.class, Message147Encoder.INSTANCE);
        builder.register(Message148.class, Message148Encoder.INSTANCE);
        builder.register(Message149.class, Message149Encoder.INSTANCE);
        builder.register(Message150.class, Message150Encoder.INSTANCE);
        builder.register(Message151.class, Message151Encoder.INSTANCE);
        builder.register(Message152.class, Message152Encoder.INSTANCE);
        builder.register(records.Message153.class, Message153Encoder.INSTANCE);
        builder.register(Message154.class, Message154Encoder.INSTANCE);
        builder.register(Message155.class, Message155Encoder.INSTANCE);
        builder.register(Message156.class, Message156Encoder.INSTANCE);
        builder.register(Message157.class, Message157Encoder.INSTANCE);
        builder.register(Message158.class, Message158Encoder.INSTANCE);
        builder.register(Message159.class, Message159Encoder.INSTANCE);
        // Message160 goes to FourLinkChainBinder, another binder whose handle throws.
        builder.register(Message160.class, FourLinkChainBinder.INSTANCE);
        builder.register(Message161.class, Message161Encoder.INSTANCE);
        builder.register(Message162.class, Message162Encoder.INSTANCE);
        builder.register(Message163.class, Message163Encoder.INSTANCE);
        // This is the last pair. Configure returns nothing, so all of its effect lives in the
        // builder.
        builder.register(TransportLogger.class, TransportLoggerEncoder.INSTANCE);
    }
}
