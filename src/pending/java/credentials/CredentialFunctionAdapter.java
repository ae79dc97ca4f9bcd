/*
 * Adapts two-argument calls to one of two operations chosen by an integer kind: turning a
 * credential exception type string and message into a get or create credential exception through
 * ExceptionMapper, or checking a descriptor element through DescriptorReader. The constructor
 * gives ByteStringsRecord the bound receiver and the owning class, method name and JVM signature
 * that match the kind, and invoke switches on the same kind to make the matching call. Arguments
 * are cast without checks, so callers must pass two Strings for kinds 0 to 3 and an ElementDecoder
 * and a Number otherwise.
 */
package credentials;

import controllers.ExceptionMapper;
import decoding.ElementDecoder;
import kotlin.jvm.functions.Function2;
import references.ByteStringsRecord;
import kotlin.jvm.internal.Intrinsics;
import serialization.DescriptorReader;

public final class CredentialFunctionAdapter extends ByteStringsRecord implements Function2 {
    /**
     * Fixed at construction; it selects both the metadata passed to the superclass and the branch
     * that invoke takes.
     */
    public final int kind;

    // Kind 4 references readIfAbsent, kinds 1 and 2 the create-exception mapping, all others the get-exception mapping.
    public CredentialFunctionAdapter(int kind, Object boundReceiver) {
        // The leading 2 is the arity, matching Function2; for example, kind 1 records
        // ExceptionMapper, createCredentialExceptionTypeToException and its String,String to
        // CreateCredentialException signature.
        super(2, boundReceiver, kind == 4 ? DescriptorReader.class : ExceptionMapper.class, kind == 4 ? "readIfAbsent" : (kind == 1 || kind == 2) ? "createCredentialExceptionTypeToException" : "getCredentialExceptionTypeToException", kind == 4 ? "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z" : (kind == 1 || kind == 2) ? "createCredentialExceptionTypeToException$credentials_play_services_auth_release(Ljava/lang/String;Ljava/lang/String;)Landroidx/credentials/exceptions/CreateCredentialException;" : "getCredentialExceptionTypeToException$credentials_play_services_auth_release(Ljava/lang/String;Ljava/lang/String;)Landroidx/credentials/exceptions/GetCredentialException;", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // receiver is not declared here, so it comes from ByteStringsRecord and holds the
        // boundReceiver given to the constructor.
        Object bound = this.receiver;
        switch (kind) {
            // Kinds 0 and 3 both produce a get-credential exception, while kinds 1 and 2 both
            // produce a create-credential exception.
            case 0: {
                String type = (String) first;
                String message = (String) second;
                // Both arms make the same call, so the result depends only on the outer case.
                switch (kind) {
                    case 0:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.getCredentialExceptionTypeToException(type, message);
                    default:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.getCredentialExceptionTypeToException(type, message);
                }
            }
            case 1: {
                String type = (String) first;
                String message = (String) second;
                switch (kind) {
                    case 1:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.createCredentialExceptionTypeToException(type, message);
                    default:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.createCredentialExceptionTypeToException(type, message);
                }
            }
            case 2: {
                String type = (String) first;
                String message = (String) second;
                switch (kind) {
                    case 1:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.createCredentialExceptionTypeToException(type, message);
                    default:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.createCredentialExceptionTypeToException(type, message);
                }
            }
            case 3: {
                String type = (String) first;
                String message = (String) second;
                switch (kind) {
                    case 0:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.getCredentialExceptionTypeToException(type, message);
                    default:
                        ((ExceptionMapper) bound).getClass();
                        return ExceptionMapper.getCredentialExceptionTypeToException(type, message);
                }
            }
            // Reached for kind 4 and for any kind outside 0 to 3; the Number is unboxed to an
            // element index, and checkNotNullParameter throws if the decoder is null.
            default: {
                ElementDecoder descriptor = (ElementDecoder) first;
                int intValue = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(descriptor, "p0");
                ((DescriptorReader) bound).getClass();
                // The element descriptor is looked up only for non-optional elements; either way
                // this branch returns false.
                if (!descriptor.isElementOptional(intValue)) {
                    descriptor.getElementDescriptor(intValue).isNullable();
                }
                ((DescriptorReader) bound).getClass();
                return Boolean.FALSE;
            }
        }
    }
}
