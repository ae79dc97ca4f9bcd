/*
 * Supplies the class-to-encoder table for an EncoderConfig and, as a Transformer, hands byte
 * arrays through. configure makes one registerEncoder call per class and ignores each returned
 * config, so its whole effect is what config stores; with ConfigBuilder that is the encoders map,
 * where a later call for the same class would replace an earlier one. Most classes get the encoder
 * named after them, but several share encoders named for log events, such as StabilityLog with
 * ErrorEventEncoder. Nothing here discovers classes on its own, so a new message type needs its
 * own line.
 */
package app.core;

import encoderconfig.EncoderConfig;
import transport.Transformer;

public final class ProtoConfigurator implements Transformer
{
    /**
     * With no instance fields, both instances behave alike and differ only by identity.
     */
    public static final ProtoConfigurator INSTANCE = new ProtoConfigurator();
    public static final ProtoConfigurator SECOND_INSTANCE = new ProtoConfigurator();

    /**
     * config must be non-null, or the first call throws NullPointerException; registrations are
     * issued in the order listed.
     */
    public void configure(EncoderConfig config) {
        // The first four registrations pair each class with the encoder named after it, the
        // pattern most lines below follow.
        config.registerEncoder(InferenceParams.class, InferenceParamsEncoder.INSTANCE);
        config.registerEncoder(ModelMetadata.class, ModelMetadataEncoder.INSTANCE);
        config.registerEncoder(CommonUtils.class, CommonUtilsEncoder.INSTANCE);
        config.registerEncoder(ThresholdFilter.class, ThresholdFilterEncoder.INSTANCE);
        // StorageKey is the abstract base whose getStorageKey maps preference keys to strings; its
        // subtypes, such as Cookie and LastReadOncall, get no registration of their own here.
        config.registerEncoder(StorageKey.class, StorageKeyEncoder.INSTANCE);
        config.registerEncoder(FloatArrayFilter.class, FloatArrayFilterEncoder.INSTANCE);
        // InferenceEventProxy, EventTypeProxy, ErrorEventProxy and the other Proxy classes pair
        // with like-named encoders, distinct from InferenceEventEncoder, EventTypeEncoder and
        // ErrorEventEncoder used further down.
        config.registerEncoder(InferenceEventProxy.class, InferenceEventProxyEncoder.INSTANCE);
        config.registerEncoder(EventTypeProxy.class, EventTypeProxyEncoder.INSTANCE);
        config.registerEncoder(InferenceResult.class, InferenceResultEncoder.INSTANCE);
        config.registerEncoder(StringArrayRecord.class, StringArrayRecordEncoder.INSTANCE);
        config.registerEncoder(InferenceOptionsProxy.class, InferenceOptionsProxyEncoder.INSTANCE);
        config.registerEncoder(ErrorEventProxy.class, ErrorEventProxyEncoder.INSTANCE);
        config.registerEncoder(StringArrayFilter.class, StringArrayFilterEncoder.INSTANCE);
        config.registerEncoder(InternalCallback.class, InternalCallbackEncoder.INSTANCE);
        config.registerEncoder(InferenceInput.class, InferenceInputEncoder.INSTANCE);
        config.registerEncoder(IntArrayFilter.class, IntArrayFilterEncoder.INSTANCE);
        // ResultCallback is the abstract onSuccess and onFailure contract; like StorageKey, it is
        // keyed by the abstract class itself.
        config.registerEncoder(ResultCallback.class, ResultCallbackEncoder.INSTANCE);
        config.registerEncoder(IntArrayParcel.class, IntArrayParcelEncoder.INSTANCE);
        config.registerEncoder(IntArrayDetail.class, IntArrayDetailEncoder.INSTANCE);
        config.registerEncoder(ParcelableThing.class, ParcelableThingEncoder.INSTANCE);
        config.registerEncoder(FlowOptionalA.class, FlowOptionalAEncoder.INSTANCE);
        config.registerEncoder(AbstractFlowFive.class, AbstractFlowFiveEncoder.INSTANCE);
        config.registerEncoder(FlowOptionalB.class, FlowOptionalBEncoder.INSTANCE);
        config.registerEncoder(FloatArrayParcel.class, FloatArrayParcelEncoder.INSTANCE);
        config.registerEncoder(FlowBase.class, FlowBaseEncoder.INSTANCE);
        config.registerEncoder(FloatParcel.class, FloatParcelEncoder.INSTANCE);
        config.registerEncoder(FloatArrayCheck.class, FloatArrayCheckEncoder.INSTANCE);
        config.registerEncoder(ImageInfoProxy.class, ImageInfoProxyEncoder.INSTANCE);
        config.registerEncoder(IntParcel.class, IntParcelEncoder.INSTANCE);
        config.registerEncoder(ModelTypeProxy.class, ModelTypeProxyEncoder.INSTANCE);
        config.registerEncoder(IntArrayType.class, IntArrayTypeEncoder.INSTANCE);
        config.registerEncoder(FlowBufferA.class, FlowBufferAEncoder.INSTANCE);
        config.registerEncoder(FlowGuardA.class, FlowGuardAEncoder.INSTANCE);
        // FlowNullableA here and FlowGuardB further down are empty abstract classes, each still
        // given a dedicated encoder.
        config.registerEncoder(FlowNullableA.class, FlowNullableAEncoder.INSTANCE);
        config.registerEncoder(InputQueue.class, InputQueueEncoder.INSTANCE);
        config.registerEncoder(RegisterInputEventProxy.class, RegisterInputEventProxyEncoder.INSTANCE);
        config.registerEncoder(FlowContainerB.class, FlowContainerBEncoder.INSTANCE);
        // FlowItemProxy is the first class paired with an encoder not named after it:
        // ConfidenceEncoder, which declares one field, confidence, with tag 1.
        config.registerEncoder(FlowItemProxy.class, ConfidenceEncoder.INSTANCE);
        config.registerEncoder(FloatArrayGroup.class, FloatArrayGroupEncoder.INSTANCE);
        config.registerEncoder(InputProxy.class, InputProxyEncoder.INSTANCE);
        config.registerEncoder(FloatArrayLengthProxy.class, FloatArrayLengthProxyEncoder.INSTANCE);
        config.registerEncoder(FloatArrayBetaType.class, FloatArrayBetaTypeEncoder.INSTANCE);
        config.registerEncoder(FloatArrayVersion1.class, FloatArrayVersion1Encoder.INSTANCE);
        config.registerEncoder(FlowNullableB.class, FlowNullableBEncoder.INSTANCE);
        config.registerEncoder(StringArrayGroup.class, StringArrayGroupEncoder.INSTANCE);
        config.registerEncoder(VisionPipelineEvent.class, VisionPipelineEventEncoder.INSTANCE);
        // MessageNanoDemoA goes to ModelTypeEncoder, with maxResults and modelType at tags 1 and
        // 2, while MessageNanoDemoB has its own encoder further down.
        config.registerEncoder(MessageNanoDemoA.class, ModelTypeEncoder.INSTANCE);
        // ParcelWriter, whose static helpers StringArrayParcel uses to lay out its parcel, is
        // encoded by InferenceEventEncoder with inferenceCommonLogEvent, options and imageInfo at
        // tags 1 to 3.
        config.registerEncoder(ParcelWriter.class, InferenceEventEncoder.INSTANCE);
        // Seven NanoMultiView classes, then three NanoHybrid classes, each take the encoder
        // bearing their own name.
        config.registerEncoder(NanoMultiViewVersioned.class, NanoMultiViewVersionedEncoder.INSTANCE);
        config.registerEncoder(NanoMultiViewCopied.class, NanoMultiViewCopiedEncoder.INSTANCE);
        config.registerEncoder(NanoMultiViewBase.class, NanoMultiViewBaseEncoder.INSTANCE);
        config.registerEncoder(NanoMultiViewType.class, NanoMultiViewTypeEncoder.INSTANCE);
        config.registerEncoder(NanoMultiViewVersion2.class, NanoMultiViewVersion2Encoder.INSTANCE);
        config.registerEncoder(NanoMultiViewRevised.class, NanoMultiViewRevisedEncoder.INSTANCE);
        config.registerEncoder(NanoMultiViewDerived.class, NanoMultiViewDerivedEncoder.INSTANCE);
        config.registerEncoder(NanoHybridBase.class, NanoHybridBaseEncoder.INSTANCE);
        config.registerEncoder(NanoHybridDerived.class, NanoHybridDerivedEncoder.INSTANCE);
        config.registerEncoder(NanoHybridDerivedTwo.class, NanoHybridDerivedTwoEncoder.INSTANCE);
        config.registerEncoder(LiteRunnerConfigProto.class, LiteRunnerConfigProtoEncoder.INSTANCE);
        // The LiteProto run from here to LiteProtoCommand pairs each class with a like-named
        // encoder except LiteProtoLimit.
        config.registerEncoder(LiteProtoOne.class, LiteProtoOneEncoder.INSTANCE);
        config.registerEncoder(LiteProtoAlpha.class, LiteProtoAlphaEncoder.INSTANCE);
        config.registerEncoder(LiteProtoDerivedA.class, LiteProtoDerivedAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoTypeA.class, LiteProtoTypeAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoVariant.class, LiteProtoVariantEncoder.INSTANCE);
        config.registerEncoder(LiteProtoItemA.class, LiteProtoItemAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoCounterA.class, LiteProtoCounterAEncoder.INSTANCE);
        // LiteProtoLimit is encoded by InferenceStatsEncoder, with logEventKey, eventCount and
        // inferenceDurationStats at tags 1, 2 and 3.
        config.registerEncoder(LiteProtoLimit.class, InferenceStatsEncoder.INSTANCE);
        config.registerEncoder(LiteProtoMonitor.class, LiteProtoMonitorEncoder.INSTANCE);
        config.registerEncoder(LiteProtoTrackerA.class, LiteProtoTrackerAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoExpansion.class, LiteProtoExpansionEncoder.INSTANCE);
        config.registerEncoder(LiteProtoPartialA.class, LiteProtoPartialAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoFallback.class, LiteProtoFallbackEncoder.INSTANCE);
        config.registerEncoder(LiteProtoOptionalReplacement.class, LiteProtoOptionalReplacementEncoder.INSTANCE);
        config.registerEncoder(LiteProtoReplacement.class, LiteProtoReplacementEncoder.INSTANCE);
        config.registerEncoder(LiteProtoCoreA.class, LiteProtoCoreAEncoder.INSTANCE);
        config.registerEncoder(LiteProtoAdapter.class, LiteProtoAdapterEncoder.INSTANCE);
        config.registerEncoder(LiteProtoContainer.class, LiteProtoContainerEncoder.INSTANCE);
        config.registerEncoder(LiteProtoScheduler.class, LiteProtoSchedulerEncoder.INSTANCE);
        config.registerEncoder(LiteProtoQueue.class, LiteProtoQueueEncoder.INSTANCE);
        config.registerEncoder(LiteProtoCommand.class, LiteProtoCommandEncoder.INSTANCE);
        // MessageNanoDemoB keeps a like-named encoder, unlike MessageNanoDemoA above.
        config.registerEncoder(MessageNanoDemoB.class, MessageNanoDemoBEncoder.INSTANCE);
        config.registerEncoder(ImageEventProxy.class, ImageEventProxyEncoder.INSTANCE);
        config.registerEncoder(InferenceMetadataProxy.class, InferenceMetadataProxyEncoder.INSTANCE);
        config.registerEncoder(FlowGuardB.class, FlowGuardBEncoder.INSTANCE);
        // The classes from here to ImageInfoBuilderProxy take like-named encoders.
        config.registerEncoder(FrameMetadataProxy.class, FrameMetadataProxyEncoder.INSTANCE);
        config.registerEncoder(FlowSentinel.class, FlowSentinelEncoder.INSTANCE);
        config.registerEncoder(InferenceOptionsInputProxy.class, InferenceOptionsInputProxyEncoder.INSTANCE);
        config.registerEncoder(OutputFrameProxy.class, OutputFrameProxyEncoder.INSTANCE);
        config.registerEncoder(ModelInfoProxy.class, ModelInfoProxyEncoder.INSTANCE);
        config.registerEncoder(OutputQueueProxy.class, OutputQueueProxyEncoder.INSTANCE);
        config.registerEncoder(OutputEventProxy.class, OutputEventProxyEncoder.INSTANCE);
        config.registerEncoder(OutputBufferProxy.class, OutputBufferProxyEncoder.INSTANCE);
        config.registerEncoder(RegisterInputGuardProxy.class, RegisterInputGuardProxyEncoder.INSTANCE);
        config.registerEncoder(FlowOptionalC.class, FlowOptionalCEncoder.INSTANCE);
        config.registerEncoder(SessionInputProxy.class, SessionInputProxyEncoder.INSTANCE);
        config.registerEncoder(FrameAllocationProxy.class, FrameAllocationProxyEncoder.INSTANCE);
        config.registerEncoder(InputGuardProxy.class, InputGuardProxyEncoder.INSTANCE);
        config.registerEncoder(ImageInfoBuilderProxy.class, ImageInfoBuilderProxyEncoder.INSTANCE);
        // FrameContentProxy is encoded by OptionsEventEncoder, with options, eventType and
        // errorCode at tags 1, 2 and 3.
        config.registerEncoder(FrameContentProxy.class, OptionsEventEncoder.INSTANCE);
        config.registerEncoder(FrameBuilderProxy.class, FrameBuilderProxyEncoder.INSTANCE);
        config.registerEncoder(FrameCoreProxy.class, FrameCoreProxyEncoder.INSTANCE);
        config.registerEncoder(ImageDecoderProxy.class, ImageDecoderProxyEncoder.INSTANCE);
        // LayoutBounds holds only the static measureBounds helper, yet has its own encoder keyed
        // by its class.
        config.registerEncoder(LayoutBounds.class, LayoutBoundsEncoder.INSTANCE);
        // UserArtifacts and DataProvider, on the next line, go to EventErrorEncoder and
        // EventTypeEncoder, which both declare eventType at tag 1 and errorCode at tag 2.
        config.registerEncoder(UserArtifacts.class, EventErrorEncoder.INSTANCE);
        config.registerEncoder(DataProvider.class, EventTypeEncoder.INSTANCE);
        config.registerEncoder(ImageInfoBuilder.class, ImageInfoBuilderEncoder.INSTANCE);
        // From here through PerfRecorderProxy each class again takes the encoder named after it.
        config.registerEncoder(FlowSchedulerProxy.class, FlowSchedulerProxyEncoder.INSTANCE);
        config.registerEncoder(FpsState.class, FpsStateEncoder.INSTANCE);
        config.registerEncoder(FlowSchedulerImpl.class, FlowSchedulerImplEncoder.INSTANCE);
        config.registerEncoder(FrameCounter.class, FrameCounterEncoder.INSTANCE);
        config.registerEncoder(FlowQueueProxy.class, FlowQueueProxyEncoder.INSTANCE);
        config.registerEncoder(MakeupTrackerLogEvent.class, MakeupTrackerLogEventEncoder.INSTANCE);
        config.registerEncoder(FrameStatsProxy.class, FrameStatsProxyEncoder.INSTANCE);
        config.registerEncoder(PerfEventProxy.class, PerfEventProxyEncoder.INSTANCE);
        config.registerEncoder(PerfSampleProxy.class, PerfSampleProxyEncoder.INSTANCE);
        config.registerEncoder(PerfRecorderProxy.class, PerfRecorderProxyEncoder.INSTANCE);
        // Among the eight Stability classes, StabilityLog and StabilityBaseline use
        // ErrorEventEncoder and FaceMeshUseEncoder; the other six have like-named encoders.
        config.registerEncoder(StabilityCore.class, StabilityCoreEncoder.INSTANCE);
        // ErrorEventEncoder declares errorCode, imageInfo and isColdCall at tags 1 to 3.
        config.registerEncoder(StabilityLog.class, ErrorEventEncoder.INSTANCE);
        config.registerEncoder(StabilityStats.class, StabilityStatsEncoder.INSTANCE);
        // FaceMeshUseEncoder declares isFaceMeshEnabled at tag 1 and useCase at tag 2.
        config.registerEncoder(StabilityBaseline.class, FaceMeshUseEncoder.INSTANCE);
        config.registerEncoder(StabilityCounter.class, StabilityCounterEncoder.INSTANCE);
        config.registerEncoder(StabilityLoggingProxy.class, StabilityLoggingProxyEncoder.INSTANCE);
        config.registerEncoder(StabilityReporter.class, StabilityReporterEncoder.INSTANCE);
        config.registerEncoder(StabilityLogger.class, StabilityLoggerEncoder.INSTANCE);
        // The remaining registrations, down to VideoBufferProxy, all use like-named encoders.
        config.registerEncoder(FlowRegistryProxy.class, FlowRegistryProxyEncoder.INSTANCE);
        config.registerEncoder(FlowScheduler.class, FlowSchedulerEncoder.INSTANCE);
        config.registerEncoder(FlowSchedulerSettings.class, FlowSchedulerSettingsEncoder.INSTANCE);
        config.registerEncoder(FlowSchedulerTelemetry.class, FlowSchedulerTelemetryEncoder.INSTANCE);
        config.registerEncoder(ScheduledFlow.class, ScheduledFlowEncoder.INSTANCE);
        config.registerEncoder(FlowTelemetryProxy.class, FlowTelemetryProxyEncoder.INSTANCE);
        config.registerEncoder(FrameGroup.class, FrameGroupEncoder.INSTANCE);
        config.registerEncoder(FlowWrapperProxy.class, FlowWrapperProxyEncoder.INSTANCE);
        // InputQueueProxy is a separate key from InputQueue, registered earlier, and each has its
        // own encoder.
        config.registerEncoder(InputQueueProxy.class, InputQueueProxyEncoder.INSTANCE);
        // ViewModelCreator holds only the static createViewModel factory, yet is keyed here like
        // the message classes.
        config.registerEncoder(ViewModelCreator.class, ViewModelCreatorEncoder.INSTANCE);
        config.registerEncoder(MakeupItem.class, MakeupItemEncoder.INSTANCE);
        config.registerEncoder(MakeupConfigProxy.class, MakeupConfigProxyEncoder.INSTANCE);
        config.registerEncoder(MakeupCoreConfigProxy.class, MakeupCoreConfigProxyEncoder.INSTANCE);
        config.registerEncoder(RecentFaceDetectionProxy.class, RecentFaceDetectionProxyEncoder.INSTANCE);
        config.registerEncoder(RenderBufferProxy.class, RenderBufferProxyEncoder.INSTANCE);
        config.registerEncoder(RenderGraphProxy.class, RenderGraphProxyEncoder.INSTANCE);
        // LiteProtoEntry and LiteProtoDeserializer sit apart from the earlier LiteProto run but
        // follow the same like-named pairing.
        config.registerEncoder(LiteProtoEntry.class, LiteProtoEntryEncoder.INSTANCE);
        config.registerEncoder(LiteProtoDeserializer.class, LiteProtoDeserializerEncoder.INSTANCE);
        config.registerEncoder(PlaceholderProxy.class, PlaceholderProxyEncoder.INSTANCE);
        config.registerEncoder(ZdpProxy.class, ZdpProxyEncoder.INSTANCE);
        config.registerEncoder(ZlibCompressorProxy.class, ZlibCompressorProxyEncoder.INSTANCE);
        // The seven Runner Proxy classes form one contiguous group of like-named pairs.
        config.registerEncoder(RunnerResultProxy.class, RunnerResultProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerConfigProxy.class, RunnerConfigProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerMetadataProxy.class, RunnerMetadataProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerInputProxy.class, RunnerInputProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerStatsProxy.class, RunnerStatsProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerIdProxy.class, RunnerIdProxyEncoder.INSTANCE);
        config.registerEncoder(RunnerBindingProxy.class, RunnerBindingProxyEncoder.INSTANCE);
        // Three Zstd Proxy classes and SessionCompressorProxy follow, each with its own encoder.
        config.registerEncoder(ZstdCompressorProxy.class, ZstdCompressorProxyEncoder.INSTANCE);
        config.registerEncoder(ZstdContextProxy.class, ZstdContextProxyEncoder.INSTANCE);
        config.registerEncoder(ZstdStreamProxy.class, ZstdStreamProxyEncoder.INSTANCE);
        config.registerEncoder(SessionCompressorProxy.class, SessionCompressorProxyEncoder.INSTANCE);
        config.registerEncoder(CacheStatsLogger.class, CacheStatsLoggerEncoder.INSTANCE);
        config.registerEncoder(CacheRecorder.class, CacheRecorderEncoder.INSTANCE);
        config.registerEncoder(FlowCacheProxy.class, FlowCacheProxyEncoder.INSTANCE);
        config.registerEncoder(BufferPoolProxy.class, BufferPoolProxyEncoder.INSTANCE);
        config.registerEncoder(SessionStateProxy.class, SessionStateProxyEncoder.INSTANCE);
        // The three Video Proxy registrations close the table.
        config.registerEncoder(VideoConfigProxy.class, VideoConfigProxyEncoder.INSTANCE);
        config.registerEncoder(VideoDecoderProxy.class, VideoDecoderProxyEncoder.INSTANCE);
        config.registerEncoder(VideoBufferProxy.class, VideoBufferProxyEncoder.INSTANCE);
    }

    /**
     * The cast is the only work, so a value that is not a byte[] throws ClassCastException while
     * null passes through as null.
     */
    @Override
    public Object apply(Object value) {
        return (byte[]) value;
    }
}
