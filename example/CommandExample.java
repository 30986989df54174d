import monad.rpc.protocol.CommandProto.BaseCommand;
import monad.rpc.protocol.CommandProto.CommandStatus;

/**
 * Builds a command, writes it to bytes, parses them back and prints what was decoded.
 */
public class CommandExample {
    public static void main(final String[] args) throws Exception {
        final BaseCommand command = BaseCommand.newBuilder()
                .setTaskId(42)
                .setStatus(CommandStatus.FAIL)
                .setMsg("disk full")
                .build();
        final byte[] bytes = command.toByteArray();
        final BaseCommand decoded = BaseCommand.parseFrom(bytes);
        System.out.println("wrote " + bytes.length + " bytes, decoded:");
        System.out.print(decoded);
    }
}
