/*
 * Protobuf-lite message holding two doubles as field numbers 1 and 2, in proto3 style, where 0.0
 * is the default and is not written. The static default instance is immutable. The Builder copies
 * on write before each setter, and the parser is created lazily and shared. Writing, sizing,
 * parsing and merging all rely on the same field numbers, so they must stay in step.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DoublePair extends
        GeneratedMessageLite<DoublePair, DoublePair.Builder> implements
        DoublePairOrBuilder {
    private static final DoublePair DEFAULT_INSTANCE;
    private static volatile Parser<DoublePair> PARSER;
    private double first_;
    private double second_;

    private DoublePair() {
    }

    public double getFirst() {
        return this.first_;
    }

    private void setFirst(double value) {
        this.first_ = value;
    }

    public double getSecond() {
        return this.second_;
    }

    private void setSecond(double value) {
        this.second_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A value of 0.0 is skipped as the default; -0.0 compares equal to 0.0, so it is dropped
        // too and reads back as +0.0.
        double d = this.first_;
        if (d != 0.0d) {
            output.writeDouble(1, d);
        }
        d = this.second_;
        if (d != 0.0d) {
            output.writeDouble(2, d);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. With
        // both fields non-zero it is 9 + 9 = 18 bytes, one tag byte plus eight value bytes for
        // each field.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        double d = this.first_;
        if (d != 0.0d) {
            size = 0 + CodedOutputStream.computeDoubleSize(1, d);
        }
        d = this.second_;
        if (d != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(2, d);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The protobuf-lite runtime calls this single dispatch point to create instances, merge, parse
     * and look up the parser.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DoublePair();
            case IS_INITIALIZED:
                // IS_INITIALIZED returns a non-null object, which the runtime reads as
                // initialized, so this message always passes that check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                DoublePair other = (DoublePair) arg1;
                // VISIT combines this message with another field by field; the boolean flags tell
                // the visitor which side holds a non-default value.
                this.first_ = visitor.visitDouble(this.first_ != 0.0d, this.first_, other.first_ != 0.0d, other.first_);
                this.second_ = visitor.visitDouble(this.second_ != 0.0d, this.second_, other.second_ != 0.0d, other.second_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type. 9 is field 1 and 17 is
                        // field 2, both of wire type 1 (64-bit), and 0 means the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 9:
                                this.first_ = input.readDouble();
                                break;
                            case 17:
                                this.second_ = input.readDouble();
                                break;
                            default:
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, and that also ends the loop.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking creates the parser once; PARSER is volatile, so other
                // threads see it fully built.
                if (PARSER == null) {
                    synchronized (DoublePair.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<DoublePair>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both fall through to return the default
        // instance.
        return DEFAULT_INSTANCE;
    }

    public static DoublePair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DoublePair> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance is made immutable when the class loads; newBuilder and the Builder
        // constructor both start from it.
        DoublePair defaultInstance = new DoublePair();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DoublePair, Builder> implements
            DoublePairOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setFirst(double value) {
            // copyOnWrite copies the instance before the first change, so a message already built
            // from this builder is not altered.
            copyOnWrite();
            ((DoublePair) this.instance).setFirst(value);
            return this;
        }

        public Builder setSecond(double value) {
            copyOnWrite();
            ((DoublePair) this.instance).setSecond(value);
            return this;
        }
    }
}
