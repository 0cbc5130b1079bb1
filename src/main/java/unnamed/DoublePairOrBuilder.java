/*
 * Read-side interface shared by DoublePair and its Builder; it adds nothing to the base interface.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DoublePairOrBuilder extends
        MessageLiteOrBuilder {
}
