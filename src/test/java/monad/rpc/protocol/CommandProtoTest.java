/*
 * Exercises the generated protobuf code for BaseCommand and CommandStatus, using only the
 * library's public API: building, wire encoding, parsing, reflection, text format, builder edits
 * and extensions. Most tests build messages through the command helper, write them to bytes and
 * parse them back, then compare by value equality. The byte literals follow the protobuf wire
 * format: 8 starts field 1 (task_id, varint), 16 starts field 2 (status, varint) and 26 starts
 * field 3 (msg, length-delimited). No test shares state with another.
 */
package monad.rpc.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.TextFormat;
import com.google.protobuf.UninitializedMessageException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import monad.rpc.protocol.CommandProto.BaseCommand;
import monad.rpc.protocol.CommandProto.CommandStatus;
import org.junit.Test;

/**
 * One test per job a caller does with the command protocol, each followed by the rules it rests on.
 */
public class CommandProtoTest {

    /**
     * Sets all three fields, so build succeeds as long as task_id is present; callers pass an
     * empty msg where they want one.
     */
    private static BaseCommand command(final long taskId, final CommandStatus status, final String msg) {
        return BaseCommand.newBuilder().setTaskId(taskId).setStatus(status).setMsg(msg).build();
    }

    @Test
    public void encodeCommand() throws Exception {
        final BaseCommand cmd = command(42, CommandStatus.FAIL, "disk full");
        final byte[] bytes = cmd.toByteArray();
        // Parsed messages compare equal by field values, not by identity.
        assertEquals(cmd, BaseCommand.parseFrom(bytes));

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        cmd.writeTo(out);
        assertArrayEquals(bytes, out.toByteArray());

        final ByteArrayOutputStream delimited = new ByteArrayOutputStream();
        cmd.writeDelimitedTo(delimited);
        // The delimited form puts a varint length before the body. Here the body is 15 bytes (2
        // for task_id, 2 for status and 11 for msg), which fits one varint byte, so the first byte
        // equals the length. A body of 128 bytes or more would need a second prefix byte and break
        // this check.
        assertEquals(bytes.length, delimited.toByteArray()[0]);

        final ByteArrayOutputStream javaOut = new ByteArrayOutputStream();
        // Try-with-resources closes the ObjectOutputStream before javaOut is read; without that,
        // buffered data could be missing from the array.
        try (ObjectOutputStream oos = new ObjectOutputStream(javaOut)) {
            oos.writeObject(cmd);
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(javaOut.toByteArray()))) {
            assertEquals(cmd, ois.readObject());
        }
    }

    @Test
    public void encodeCommandRequiresTaskId() {
        final BaseCommand.Builder builder = BaseCommand.newBuilder().setMsg("no id");
        try {
            builder.build();
            fail("build without task_id");
        } catch (final UninitializedMessageException expected) {
            // The exception lists the names of missing required fields, so the test checks for the
            // field name task_id rather than its number.
            assertTrue(expected.getMissingFields().contains("task_id"));
        }
        // buildPartial skips the required-field check, which lets callers hold an incomplete
        // message.
        final BaseCommand partial = builder.buildPartial();
        assertFalse(partial.isInitialized());
        assertEquals("no id", partial.getMsg());
    }

    @Test
    public void encodeCommandWritesOnlyAStatusThatWasSet() throws Exception {
        final BaseCommand byDefault = BaseCommand.newBuilder().setTaskId(1).build();
        final BaseCommand explicit = BaseCommand.newBuilder().setTaskId(1).setStatus(CommandStatus.OK).build();
        assertEquals(CommandStatus.OK, byDefault.getStatus());
        // Only fields that were set are written: byDefault gives just tag 8 and value 1. The
        // explicit OK adds tag 16 and value 1, even though it equals the default.
        assertArrayEquals(new byte[]{8, 1}, byDefault.toByteArray());
        assertArrayEquals(new byte[]{8, 1, 16, 1}, explicit.toByteArray());
        assertTrue(BaseCommand.parseFrom(explicit.toByteArray()).hasStatus());
        // hasStatus after parsing reflects only whether field 2 was on the wire, so callers can
        // tell an explicit OK from a missing status.
        assertFalse(BaseCommand.parseFrom(byDefault.toByteArray()).hasStatus());
    }

    @Test
    public void decodeCommand() throws Exception {
        final BaseCommand cmd = command(7, CommandStatus.OK, "done");
        final BaseCommand fromBytes = BaseCommand.parseFrom(cmd.toByteArray());
        assertEquals(7, fromBytes.getTaskId());
        assertEquals(CommandStatus.OK, fromBytes.getStatus());
        assertEquals("done", fromBytes.getMsg());
        assertEquals(cmd, BaseCommand.parseFrom(cmd.toByteString()));
        // The plain stream parse reads to end of input, so it only works for one message per
        // stream. Streams carrying several messages need the delimited form below.
        assertEquals(cmd, BaseCommand.parseFrom(new ByteArrayInputStream(cmd.toByteArray())));

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty msg still counts as set and is written as a zero-length field, so equality
        // after the round trip holds.
        final BaseCommand second = command(8, CommandStatus.FAIL, "");
        cmd.writeDelimitedTo(out);
        second.writeDelimitedTo(out);
        final ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(cmd, BaseCommand.parseDelimitedFrom(in));
        assertEquals(second, BaseCommand.parseDelimitedFrom(in));
        // A clean end of stream gives null rather than an exception, which lets a reader loop
        // until null.
        assertNull(BaseCommand.parseDelimitedFrom(in));
    }

    @Test
    public void decodeCommandRejectsMissingTaskId() {
        // Bytes without task_id can only be produced through buildPartial.
        final byte[] bytes = BaseCommand.newBuilder().setMsg("orphan").buildPartial().toByteArray();
        try {
            BaseCommand.parseFrom(bytes);
            fail("parsed without task_id");
        } catch (final InvalidProtocolBufferException expected) {
            // The exception still carries what was parsed before the required-field check failed.
            assertEquals("orphan", ((BaseCommand) expected.getUnfinishedMessage()).getMsg());
        }
    }

    @Test
    public void decodeCommandKeepsMsgBytesThatAreNotUtf8() throws Exception {
        // task_id is 3 and msg is two bytes that do not form valid UTF-8.
        final byte[] bytes = {8, 3, 26, 2, (byte) 0xC3, 0x28};
        final BaseCommand cmd = BaseCommand.parseFrom(bytes);
        assertEquals(ByteString.copyFrom(new byte[]{(byte) 0xC3, 0x28}), cmd.getMsgBytes());
        // The string view replaces the bad sequence with U+FFFD, while getMsgBytes keeps the raw
        // bytes, so re-encoding gives the input back exactly.
        assertEquals("\uFFFD(", cmd.getMsg());
        assertArrayEquals(bytes, cmd.toByteArray());
    }

    @Test
    public void statusCodes() {
        assertSame(CommandStatus.OK, CommandStatus.valueOf(1));
        assertSame(CommandStatus.FAIL, CommandStatus.valueOf(CommandStatus.FAIL_VALUE));
        // Numbers that are not declared constants, including 0, map to null rather than throwing.
        assertNull(CommandStatus.valueOf(0));
        assertNull(CommandStatus.valueOf(3));
        assertEquals(2, CommandStatus.FAIL.getNumber());
        for (final CommandStatus status : CommandStatus.values()) {
            final Descriptors.EnumValueDescriptor desc = status.getValueDescriptor();
            assertEquals(status.name(), desc.getName());
            assertEquals(status.getNumber(), desc.getNumber());
            assertSame(status, CommandStatus.valueOf(desc));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void statusCodesRejectDescriptorOfAnotherEnum() {
        // A value descriptor from a different enum type is rejected.
        CommandStatus.valueOf(FieldDescriptorProto.Label.LABEL_OPTIONAL.getValueDescriptor());
    }

    @Test
    public void statusCodesKeepAnUnknownNumberOnTheWire() throws Exception {
        // task_id is 9 and status carries 5, which is not a CommandStatus number.
        final byte[] bytes = {8, 9, 16, 5};
        final BaseCommand cmd = BaseCommand.parseFrom(bytes);
        // The undeclared number is not stored as status, so hasStatus is false and getStatus falls
        // back to OK. The raw varint is kept under unknown field 2 and written back unchanged.
        assertFalse(cmd.hasStatus());
        assertEquals(CommandStatus.OK, cmd.getStatus());
        assertEquals(5L, (long) cmd.getUnknownFields().getField(2).getVarintList().get(0));
        assertArrayEquals(bytes, cmd.toByteArray());
    }

    @Test
    public void reflectionAndText() throws Exception {
        final Descriptors.FileDescriptor file = CommandProto.getDescriptor();
        assertEquals("monad.rpc.protocol", file.getPackage());
        assertSame(BaseCommand.getDescriptor(), file.findMessageTypeByName("BaseCommand"));
        assertSame(CommandStatus.getDescriptor(), file.findEnumTypeByName("CommandStatus"));

        final Descriptors.Descriptor type = BaseCommand.getDescriptor();
        final Descriptors.FieldDescriptor taskId = type.findFieldByName("task_id");
        final Descriptors.FieldDescriptor status = type.findFieldByName("status");
        final Descriptors.FieldDescriptor msg = type.findFieldByName("msg");
        assertTrue(taskId.isRequired());
        // OK is the declared default, which is why an unset status reads as OK everywhere in these
        // tests.
        assertSame(CommandStatus.OK.getValueDescriptor(), status.getDefaultValue());

        // Reflective setters take the field's boxed value type: a long for task_id and an
        // EnumValueDescriptor for status. getField returns the same forms.
        final BaseCommand cmd = BaseCommand.newBuilder()
                .setField(taskId, 11L)
                .setField(status, CommandStatus.FAIL.getValueDescriptor())
                .setField(msg, "by reflection")
                .build();
        assertEquals(command(11, CommandStatus.FAIL, "by reflection"), cmd);
        assertEquals(11L, cmd.getField(taskId));
        assertSame(CommandStatus.FAIL.getValueDescriptor(), cmd.getField(status));
        // getAllFields counts only fields that are set, so this is 3 because all three were set.
        assertEquals(3, cmd.getAllFields().size());

        final String text = cmd.toString();
        assertEquals("task_id: 11\nstatus: FAIL\nmsg: \"by reflection\"\n", text);
        assertEquals(text, TextFormat.printToString(cmd));
        final BaseCommand.Builder merged = BaseCommand.newBuilder();
        // The text printed by toString parses back into an equal message, so the text form works
        // as a round-trippable encoding.
        TextFormat.merge(text, merged);
        assertEquals(cmd, merged.build());
    }

    @Test
    public void editAndMerge() throws Exception {
        final BaseCommand original = command(5, CommandStatus.FAIL, "first");
        final BaseCommand edited = original.toBuilder().setMsg("second").build();
        assertEquals(command(5, CommandStatus.FAIL, "second"), edited);
        assertEquals("first", original.getMsg());
        assertEquals(original, BaseCommand.newBuilder(original).build());

        final BaseCommand.Builder builder = BaseCommand.newBuilder().setTaskId(1).setMsg("kept");
        // Merging overwrites each field the source has set (task_id 2, status FAIL) and leaves the
        // others alone, so msg stays "kept".
        builder.mergeFrom(BaseCommand.newBuilder().setTaskId(2).setStatus(CommandStatus.FAIL).build());
        assertEquals(command(2, CommandStatus.FAIL, "kept"), builder.build());
        // Merging from bytes follows the same rule: only task_id 3 is on the wire, so status stays
        // FAIL.
        builder.mergeFrom(BaseCommand.newBuilder().setTaskId(3).build().toByteArray());
        assertEquals(3, builder.getTaskId());
        assertEquals(CommandStatus.FAIL, builder.getStatus());

        // The clone is independent, so clearing fields on builder below leaves copy with task_id
        // 3, FAIL and "kept".
        final BaseCommand.Builder copy = builder.clone();
        builder.clearMsg().clearStatus();
        assertFalse(builder.hasMsg());
        assertEquals("", builder.getMsg());
        assertFalse(builder.hasStatus());
        assertEquals(CommandStatus.OK, builder.getStatus());
        assertEquals(command(3, CommandStatus.FAIL, "kept"), copy.build());

        builder.clear();
        assertFalse(builder.hasTaskId());
        // clear removes task_id as well, so only buildPartial can be used here; it equals the
        // default instance.
        assertEquals(BaseCommand.getDefaultInstance(), builder.buildPartial());
    }

    @Test
    public void editAndMergeCloneOfPartialBuilder() {
        final BaseCommand.Builder partial = BaseCommand.newBuilder().setMsg("no id yet");
        final BaseCommand.Builder copy = partial.clone();
        assertNotSame(partial, copy);
        assertEquals("no id yet", copy.setTaskId(4).build().getMsg());
        // Setting task_id on the clone does not reach the original builder.
        assertFalse(partial.hasTaskId());
    }

    @Test
    public void extensionsAndUnknownFields() throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Writes task_id 12 plus field 100, which BaseCommand itself does not declare.
        out.writeInt64(1, 12);
        out.writeInt32(100, 77);
        // CodedOutputStream buffers internally; without flush, the byte array could be empty or
        // short.
        out.flush();
        final byte[] wire = bytes.toByteArray();

        final BaseCommand unknown = BaseCommand.parseFrom(wire);
        assertTrue(unknown.getUnknownFields().hasField(100));
        assertArrayEquals(wire, unknown.toByteArray());
        // Unknown fields are copied into the builder, so rebuilding still reproduces the exact
        // input bytes.
        assertArrayEquals(wire, unknown.toBuilder().build().toByteArray());

        final Descriptors.FieldDescriptor priority = priorityExtension();
        final ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(priority);
        // With the extension registered, field 100 is parsed as priority instead of being kept as
        // unknown. The output bytes stay the same, and the extension value takes part in equality.
        final BaseCommand extended = BaseCommand.parseFrom(wire, registry);
        assertTrue(extended.hasField(priority));
        assertEquals(77, extended.getField(priority));
        assertFalse(extended.getUnknownFields().hasField(100));
        assertArrayEquals(wire, extended.toByteArray());
        assertEquals(extended, BaseCommand.newBuilder().setTaskId(12).setField(priority, 77).build());
    }

    /** Builds {@code extend BaseCommand { optional int32 priority = 100; }} in a file of its own. */
    private static Descriptors.FieldDescriptor priorityExtension() throws Exception {
        // The extendee is the fully qualified name with a leading dot. The dependency entry must
        // match the descriptor passed to buildFrom below, or resolution fails.
        final DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("monad/rpc/protocol/priority.proto")
                .setPackage("monad.rpc.protocol")
                .addDependency(CommandProto.getDescriptor().getName())
                .addExtension(FieldDescriptorProto.newBuilder()
                        .setName("priority")
                        .setNumber(100)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(FieldDescriptorProto.Type.TYPE_INT32)
                        .setExtendee(".monad.rpc.protocol.BaseCommand"))
                .build();
        // The file declares a single extension, so index 0 is priority.
        return Descriptors.FileDescriptor.buildFrom(file,
                new Descriptors.FileDescriptor[]{CommandProto.getDescriptor()}).getExtensions().get(0);
    }
}
