/*
 * Defines the BaseCommand protobuf message and the CommandStatus enum. BaseCommand holds a
 * required 64-bit task id, a status that defaults to OK, a text message and extension fields. The
 * static initializer at the end builds the file descriptor from embedded descriptor data, then
 * caches the BaseCommand message descriptor and its field accessor table; the enum's descriptor
 * lookups and the reflective accessors depend on that having run. Bytes are decoded through PARSER
 * into a private stream-reading constructor, and messages are built through Builder, which copies
 * its fields into an immutable BaseCommand. Message and builder both track which fields are
 * present in bitField0_ and store msg as either a String or a ByteString, converting between them
 * lazily.
 */
package monad.rpc.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

public final class CommandProto {
    /**
     * Private, so the holder is never instantiated; it only groups the message, enum and
     * descriptor statics.
     */
    private CommandProto() {
    }

    /**
     * Adds nothing to the given registry, since no extensions are declared in this holder.
     */
    public static void registerAllExtensions(ExtensionRegistry ignored) {
    }

    /**
     * Each constant carries two numbers: index, its position in the descriptor's value list, and
     * value, the number written on the wire. OK is index 0 and number 1; FAIL is index 1 and
     * number 2.
     */
    public enum CommandStatus implements ProtocolMessageEnum {
        OK(0, 1), FAIL(1, 2);

        public static final int OK_VALUE = 1;

        public static final int FAIL_VALUE = 2;

        /**
         * Returns the wire number, not the ordinal, so OK serializes as 1.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant: 1 gives OK and 2 gives FAIL. Any other number,
         * such as 0 or 3, gives null, which callers must check for; the parse constructor does.
         */
        public static CommandStatus valueOf(final int v) {
            switch (v) {
                case OK_VALUE:
                    return OK;
                case FAIL_VALUE:
                    return FAIL;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared lookup object whose findValueByNumber delegates to valueOf(int), so
         * it also yields null for unknown numbers.
         */
        public static Internal.EnumLiteMap<CommandStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Looks the descriptor up by index rather than by wire number, so FAIL selects list
            // entry 1.
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Needs CommandProto's static initializer to have built the file descriptor; this enum
            // is the first enum type in that file.
            return CommandProto.getDescriptor().getEnumTypes().get(0);
        }

        public static CommandStatus valueOf(
                final Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors from any other enum type. The descriptor's index then
            // selects the constant, which works because declaration order matches the index field.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return values()[desc.getIndex()];
        }

        private final int index;
        private final int value;

        private static Internal.EnumLiteMap<CommandStatus>
                internalValueMap =
                new Internal.EnumLiteMap<CommandStatus>() {
                    public CommandStatus findValueByNumber(final int number) {
                        return CommandStatus.valueOf(number);
                    }
                };

        private CommandStatus(final int index, final int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Read-only view shared by the message and its Builder. Each has method reports presence
     * separately from the value its getter returns.
     */
    public interface BaseCommandOrBuilder extends
            GeneratedMessage.ExtendableMessageOrBuilder<BaseCommand> {
        boolean hasTaskId();

        long getTaskId();

        boolean hasStatus();

        CommandStatus getStatus();

        boolean hasMsg();

        String getMsg();

        ByteString getMsgBytes();
    }

    public static final class BaseCommand extends
            GeneratedMessage.ExtendableMessage<
                    BaseCommand> implements BaseCommandOrBuilder {
        // Use BaseCommand.newBuilder() to construct.
        private BaseCommand(final GeneratedMessage.ExtendableBuilder<BaseCommand, ?> builder) {
            super(builder);
            // Takes the builder's unknown fields, so fields this code cannot name survive a build
            // and are written back out by writeTo.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only by the static initializer to make the default instance. It starts with an
         * empty unknown-field set and leaves field values to initFields.
         */
        private BaseCommand(final boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared instance with every field at its default and no presence bits set;
         * Builder.mergeFrom compares against it by identity to skip no-op merges.
         */
        private static final BaseCommand defaultInstance;

        public static BaseCommand getDefaultInstance() {
            return defaultInstance;
        }

        public BaseCommand getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes one message from the stream. It reads tags until tag 0, which marks the end of
         * input, or until parseUnknownField returns false on an end-group tag. Each tag is the
         * field number times 8 plus the wire type.
         */
        private BaseCommand(
                final com.google.protobuf.CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets defaults first, so fields missing from the input read as 0, OK and the empty
            // string.
            initFields();
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not listed, including extension fields and unknown field
                            // numbers, goes to parseUnknownField. It uses the registry to
                            // recognize extensions and keeps the rest in the unknown-field
                            // builder. The order of case labels has no effect on matching.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (1 * 8 + 0), a varint holding the task
                        // id.
                        case 8: {
                            this.bitField0_ |= 0x00000001;
                            this.taskId_ = input.readInt64();
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 * 8 + 0). A number with no matching
                        // constant, for example 3, is stored as an unknown varint on field 2
                        // instead. hasStatus then stays false, getStatus returns OK, and the 3 is
                        // still written back out.
                        case 16: {
                            final int rawValue = input.readEnum();
                            final CommandStatus value = CommandStatus.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000002;
                                this.status_ = value;
                            }
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2 (3 * 8 + 2), a length-delimited
                        // block. The bytes are kept raw and decoded as UTF-8 only when getMsg is
                        // first called.
                        case 26: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x00000004;
                            this.msg_ = bs;
                            break;
                        }
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so callers such as
                // Builder.mergeFrom can still use the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (final java.io.IOException e) {
                // Other stream errors are rewrapped as InvalidProtocolBufferException with the
                // same text and the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message gets its
                // unknown fields and an immutable extension set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommandProto.internal_static_monad_rpc_protocol_BaseCommand_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors to the message and builder classes on first use;
            // later calls return the already initialized table.
            return CommandProto.internal_static_monad_rpc_protocol_BaseCommand_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(BaseCommand.class, BaseCommand.Builder.class);
        }

        /**
         * parsePartialFrom skips the required-field check. The parseFrom methods inherited from
         * AbstractParser run that check afterwards and throw if no task id was read.
         */
        public static Parser<BaseCommand> PARSER = new AbstractParser<BaseCommand>() {
            public BaseCommand parsePartialFrom(final CodedInputStream input,
                                                final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BaseCommand(input, extensionRegistry);
            }
        };

        @Override
        public Parser<BaseCommand> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 is the task id, 0x2 the status and 0x4 msg. A bit is set whenever the
         * field was parsed or set on the builder, even if the value equals its default.
         */
        private int bitField0_;
        public static final int TASK_ID_FIELD_NUMBER = 1;
        private long taskId_;

        @Override
        public boolean hasTaskId() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getTaskId() {
            return this.taskId_;
        }

        public static final int STATUS_FIELD_NUMBER = 2;
        private CommandStatus status_;

        @Override
        public boolean hasStatus() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public CommandStatus getStatus() {
            return this.status_;
        }

        public static final int MSG_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString; the two getters below swap the cached form as
         * needed.
         */
        private Object msg_;

        @Override
        public boolean hasMsg() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid
         * UTF-8. Invalid bytes are therefore decoded again on each call, while getMsgBytes still
         * returns them unchanged.
         */
        @Override
        public String getMsg() {
            final Object ref = this.msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.msg_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getMsgBytes() {
            final Object ref = this.msg_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same defaults the builder uses: 0, OK and the empty string. Called before parsing and
         * for the default instance.
         */
        private void initFields() {
            this.taskId_ = 0L;
            this.status_ = CommandStatus.OK;
            this.msg_ = "";
        }

        /**
         * Cache of the isInitialized result: -1 means not yet computed, 0 false and 1 true.
         * Caching holds because a built message does not change.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // The task id is required. A message without it is reported as uninitialized, and
            // build() and the checking parseFrom methods throw.
            if (!hasTaskId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!extensionsAreInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and memoizes the sizes before any bytes are written, so the length prefixes
            // of nested extension messages are already known.
            getSerializedSize();
            final com.google.protobuf.GeneratedMessage.ExtendableMessage<BaseCommand>.ExtensionWriter
                    extensionWriter = newExtensionWriter();
            // Only fields whose presence bit is set are written, in field-number order. A status
            // left unset is omitted even though getStatus reports OK.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(TASK_ID_FIELD_NUMBER, this.taskId_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(STATUS_FIELD_NUMBER, this.status_.getNumber());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(MSG_FIELD_NUMBER, getMsgBytes());
            }
            // Writes extension fields with numbers below 0x20000000 (536870912), which covers
            // every valid field number, after the three regular fields.
            extensionWriter.writeUntil(0x20000000, output);
            // Unknown fields go last, so data read from a peer with unrecognized fields is passed
            // on intact.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; getSerializedSize fills it on first call.
         */
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;

        static {
            // Builds the default instance once at class load. Because bitField0_ stays 0, it
            // reports no fields present.
            defaultInstance = new BaseCommand(true);
            defaultInstance.initFields();
        }

        @Override
        public int getSerializedSize() {
            // Adds the tag-plus-value size of each present field. For example, task id 5, status
            // OK and msg "hi" cost 2 bytes (tag, one varint byte), 2 bytes (tag, number 1) and 4
            // bytes (tag, length 2, two bytes): 8 in total before extensions and unknown fields. A
            // negative task id costs 11 bytes, because negative int64 varints take 10.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(TASK_ID_FIELD_NUMBER, this.taskId_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeEnumSize(STATUS_FIELD_NUMBER, this.status_.getNumber());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(MSG_FIELD_NUMBER, getMsgBytes());
            }
            size += extensionsSerializedSize();
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization to the superclass's replacement object rather than writing
         * fields directly.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * These parseFrom overloads all delegate to PARSER, so each one throws if the decoded
         * message lacks a task id.
         */
        public static BaseCommand parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseCommand parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseCommand parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseCommand parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseCommand parseFrom(final java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static BaseCommand parseFrom(
                final java.io.InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from the same stream.
         */
        public static BaseCommand parseDelimitedFrom(final java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BaseCommand parseDelimitedFrom(
                final java.io.InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BaseCommand parseFrom(
                final CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static BaseCommand parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts a fresh builder and merges in only the fields present on the prototype, plus its
         * extensions and unknown fields.
         */
        public static Builder newBuilder(final BaseCommand prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Used when the message is nested in a parent builder, so changes can be reported to that
         * parent.
         */
        @Override
        protected Builder newBuilderForType(
                final GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Mutable counterpart of BaseCommand with its own presence bits and field copies. build
         * and buildPartial copy them into a new message, so the builder can keep changing after a
         * build.
         */
        public static final class Builder extends
                GeneratedMessage.ExtendableBuilder<
                        BaseCommand, Builder> implements BaseCommandOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommandProto.internal_static_monad_rpc_protocol_BaseCommand_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommandProto.internal_static_monad_rpc_protocol_BaseCommand_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(BaseCommand.class, Builder.class);
            }

            // Construct using CommandProto.BaseCommand.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BaseCommand.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * After the superclass clears extensions and unknown fields, resets each field to the
             * same default as initFields and clears its presence bit.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.taskId_ = 0L;
                this.bitField0_ &= ~0x00000001;
                this.status_ = CommandStatus.OK;
                this.bitField0_ &= ~0x00000002;
                this.msg_ = "";
                this.bitField0_ &= ~0x00000004;
                return this;
            }

            @Override
            public Builder clone() {
                // Makes a new builder from a snapshot of this one's current fields.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommandProto.internal_static_monad_rpc_protocol_BaseCommand_descriptor;
            }

            @Override
            public BaseCommand getDefaultInstanceForType() {
                return BaseCommand.getDefaultInstance();
            }

            @Override
            public BaseCommand build() {
                final BaseCommand result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public BaseCommand buildPartial() {
                // Copies every value, set or not, but carries over only the presence bits that are
                // set. Unset fields therefore hold their default values and report has as false.
                final BaseCommand result = new BaseCommand(this);
                final int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.taskId_ = this.taskId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.status_ = this.status_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.msg_ = this.msg_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof BaseCommand) {
                    return mergeFrom((BaseCommand) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final BaseCommand other) {
                // Merging the default instance changes nothing, so it returns early on identity.
                if (other == BaseCommand.getDefaultInstance()) {
                    return this;
                }
                // Only present fields overwrite this builder; a field absent from other leaves the
                // builder's value as it was.
                if (other.hasTaskId()) {
                    setTaskId(other.getTaskId());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasMsg()) {
                    // Copies the raw String or ByteString form directly, with no decode or encode.
                    this.bitField0_ |= 0x00000004;
                    this.msg_ = other.msg_;
                    onChanged();
                }
                // Extensions and unknown fields of other are merged as well.
                this.mergeExtensionFields(other);
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Computed on each call rather than cached, because the builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasTaskId()) {
                    return false;
                }
                if (!extensionsAreInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses without the required-field check. On a parse error, the fields read so
                // far are still merged into this builder before the exception is rethrown.
                BaseCommand parsedMessage = null;
                try {
                    parsedMessage = BaseCommand.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (BaseCommand) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private long taskId_;

            @Override
            public boolean hasTaskId() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public long getTaskId() {
                return this.taskId_;
            }

            public Builder setTaskId(final long value) {
                this.bitField0_ |= 0x00000001;
                this.taskId_ = value;
                onChanged();
                return this;
            }

            public Builder clearTaskId() {
                this.bitField0_ &= ~0x00000001;
                this.taskId_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts at OK, so getStatus returns OK before any status is set while hasStatus stays
             * false.
             */
            private CommandStatus status_ = CommandStatus.OK;

            @Override
            public boolean hasStatus() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public CommandStatus getStatus() {
                return this.status_;
            }

            /**
             * Rejects null; clearStatus is the way to unset the field.
             */
            public Builder setStatus(final CommandStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.bitField0_ &= ~0x00000002;
                this.status_ = CommandStatus.OK;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage as the message field; it starts as the empty
             * string.
             */
            private Object msg_ = "";

            @Override
            public boolean hasMsg() {
                return ((this.bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public String getMsg() {
                final Object ref = this.msg_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msg_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getMsgBytes() {
                final Object ref = this.msg_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.msg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMsg(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.msg_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsg() {
                this.bitField0_ &= ~0x00000004;
                // The default instance's message is the empty string set by initFields.
                this.msg_ = getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without any UTF-8 check. getMsg later decodes them and caches the
             * String only if they are valid.
             */
            public Builder setMsgBytes(
                    final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.msg_ = value;
                onChanged();
                return this;
            }
        }
    }

    /**
     * Usable only after this class's static initializer has built the descriptor.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return CommandProto.descriptor;
    }

    private static final Descriptors.Descriptor
            internal_static_monad_rpc_protocol_BaseCommand_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_monad_rpc_protocol_BaseCommand_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The serialized file descriptor, joined from string pieces. Its message and enum types
        // are what the index 0 lookups in this file select.
        final String[] descriptorData = {
                "\n monad/rpc/protocol/command.proto\022\022mon" +
                        "ad.rpc.protocol\"l\n\013BaseCommand\022\017\n\007task_" +
                        "id\030\001 \002(\003\0225\n\006status\030\002 \001(\0162!.monad.rpc.pro" +
                        "tocol.CommandStatus:\002OK\022\013\n\003msg\030\003 \001(\t*\010\010" +
                        "d\020\200\200\200\200\002*!\n\rCommandStatus\022\006\n\002OK\020\001\022\010\n\004FAI" +
                        "L\020\002B$\n\022monad.rpc.protocolB\014CommandProtoH" +
                "\001"
        };
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Called once the file descriptor is built; storing it here makes
                    // getDescriptor usable. Returning null means no extension registry is needed
                    // for this file.
                    public ExtensionRegistry assignDescriptors(
                            final Descriptors.FileDescriptor root) {
                        CommandProto.descriptor = root;
                        return null;
                    }
                };
        // Built with an empty dependency array, so this file draws on no other descriptor files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        // BaseCommand is the first message type in the file, so index 0 selects it. This must run
        // after the descriptor is built above.
        internal_static_monad_rpc_protocol_BaseCommand_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names, in field order, are used by reflection to find methods such as getTaskId and
        // hasTaskId on the message and builder. Renaming those methods requires changing these
        // names to match.
        internal_static_monad_rpc_protocol_BaseCommand_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_monad_rpc_protocol_BaseCommand_descriptor, new String[]{"TaskId", "Status", "Msg"});
    }
}
