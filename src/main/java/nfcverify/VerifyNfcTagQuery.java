/*
 * Builds one GraphQL query that sends an NFC tag id and tac, along with an IP address and an app
 * type, and reads back whether the server knows the tag and whether the tac is authentic. The
 * builder collects the four variables as Inputs; the constructor checks them and wraps them in
 * Variables, which the request-body composer reads along with QUERY_DOCUMENT. On the way back,
 * parse hands the JSON to SimpleOperationResponseParser, which uses DataMapper to read the
 * nullable nfcVerification object and NfcVerificationMapper to read its three required fields.
 * Data and NfcVerification can be written back out through their marshallers, and they cache their
 * hash and string form the first time they are asked for.
 */
package nfcverify;

import apptypes.AppType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Checks an NFC tag and its tac: success tells whether the tag is known, authentic whether the tac
 * matches it.
 */
public final class VerifyNfcTagQuery implements Query<VerifyNfcTagQuery.Data, VerifyNfcTagQuery.Data, VerifyNfcTagQuery.Variables> {
    /**
     * The query asks for __typename too, and NfcVerification needs it to be non-null.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query VerifyNfcTag($ipAddress: String, $appType: AppType, $tagId: String, $tac: String) {\n  nfcVerification(ipAddress: $ipAddress, appType: $appType, tagId: $tagId, tac: $tac) {\n    __typename\n    success\n    authentic\n  }\n}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "VerifyNfcTag";
        }
    };

    /**
     * Built once in the constructor and never replaced.
     */
    private final Variables variables;

    /**
     * Every variable starts absent; only the ones set here are sent.
     */
    public static final class Builder {
        /**
         * While an input stays absent, both valueMap and the request body leave that variable out.
         */
        private Input<String> ipAddress = Input.absent();
        private Input<AppType> appType = Input.absent();
        private Input<String> tagId = Input.absent();
        private Input<String> tac = Input.absent();

        Builder() {
        }

        public VerifyNfcTagQuery build() {
            return new VerifyNfcTagQuery(this.ipAddress, this.appType, this.tagId, this.tac);
        }

        public Builder ipAddress(String ipAddress) {
            // fromNullable marks the input as defined even for null, so ipAddress(null) sends an
            // explicit null.
            this.ipAddress = Input.fromNullable(ipAddress);
            return this;
        }

        public Builder appType(AppType appType) {
            // Here too a null appType is sent as an explicit null rather than left out.
            this.appType = Input.fromNullable(appType);
            return this;
        }

        public Builder tagId(String tagId) {
            this.tagId = Input.fromNullable(tagId);
            return this;
        }

        public Builder tac(String tac) {
            this.tac = Input.fromNullable(tac);
            return this;
        }
    }

    /**
     * Top-level response data. Its single field carries the four query variables as arguments.
     */
    public static class Data implements Operation.Data {
        /**
         * nfcVerification is optional, so it may come back null; each of its four arguments is a
         * reference to the query variable of the same name, not a literal value.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("nfcVerification", "nfcVerification", new UnmodifiableMapBuilder(4).put("ipAddress", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "ipAddress").build()).put("appType", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "appType").build()).put("tagId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "tagId").build()).put("tac", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "tac").build()).build(), true, Collections.emptyList())};

        final NfcVerification nfcVerification;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper is made per DataMapper and reused for every read.
             */
            final NfcVerification.NfcVerificationMapper nfcVerificationMapper = new NfcVerification.NfcVerificationMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the response holds an object; a null
                // nfcVerification in the response gives Data with a null field.
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<NfcVerification>() {
                    @Override
                    public NfcVerification read(ResponseReader objectReader) {
                        return DataMapper.this.nfcVerificationMapper.map(objectReader);
                    }
                }));
            }
        }

        public Data(NfcVerification nfcVerification) {
            this.nfcVerification = nfcVerification;
        }

        public NfcVerification nfcVerification() {
            return this.nfcVerification;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Compares nfcVerification with null taken into account, so two Data objects that
                // both lack the result are equal.
                return this.nfcVerification == null ? data.nfcVerification == null : this.nfcVerification.equals(data.nfcVerification);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The hash is stored before the flag is set, so a thread that sees the flag also
                // sees the hash; a null result gives 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (this.nfcVerification == null ? 0 : this.nfcVerification.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    NfcVerification nfcVerification = Data.this.nfcVerification;
                    // A missing result is written out as null and not as an empty object.
                    writer.writeObject(Data.FIELDS[0], nfcVerification != null ? nfcVerification.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Two threads may both build the string, but they build the same text, so the race
                // does no harm.
                this.$toString = "Data{nfcVerification=" + this.nfcVerification + "}";
            }
            return this.$toString;
        }
    }

    /**
     * The check result. __typename, success and authentic are all required.
     */
    public static class NfcVerification {
        /**
         * The false flags make all three fields required; the order __typename, success, authentic
         * is the index order used by the mapper and the marshaller.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, false, Collections.emptyList()), ResponseField.forBoolean("authentic", "authentic", null, false, Collections.emptyList())};

        final boolean authentic;

        final boolean success;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class NfcVerificationMapper implements ResponseFieldMapper<NfcVerification> {
            @Override
            public NfcVerification map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // The reads go by index, 0 to 2, and follow the order of the constructor's
                // parameters.
                return new NfcVerification(reader.readString(fields[0]), reader.readBoolean(fields[1]), reader.readBoolean(fields[2]));
            }
        }

        public NfcVerification(String typename, boolean success, boolean authentic) {
            // A null __typename throws at once, which lets equals, hashCode and toString use it
            // without null checks.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.success = success;
            this.authentic = authentic;
        }

        public boolean success() {
            return this.success;
        }

        public boolean authentic() {
            return this.authentic;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = NfcVerification.FIELDS;
                    // Writes the fields in the same index order the mapper reads them.
                    writer.writeString(fields[0], NfcVerification.this.__typename);
                    writer.writeBoolean(fields[1], NfcVerification.this.success);
                    writer.writeBoolean(fields[2], NfcVerification.this.authentic);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NfcVerification)) {
                return false;
            }
            NfcVerification nfcVerification = (NfcVerification) obj;
            // Equal only when all three fields match; __typename can be compared directly since
            // the constructor made sure it is non-null.
            return this.__typename.equals(nfcVerification.__typename) && this.success == nfcVerification.success && this.authentic == nfcVerification.authentic;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds in the fields one after another: the typename hash, then success, then
                // authentic, each step multiplying by 1000003 and XOR-ing with the next field's
                // hash.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ Boolean.valueOf(this.success).hashCode()) * 1000003;
                this.$hashCode = iHashCode ^ Boolean.valueOf(this.authentic).hashCode();
                // The flag is set after the hash is stored, so a thread that sees the flag reads a
                // finished hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "NfcVerification{__typename=" + this.__typename + ", success=" + this.success + ", authentic=" + this.authentic + "}";
            }
            return this.$toString;
        }
    }

    /**
     * The map and the writer include a variable only when it was defined. appType goes out as its
     * raw value.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * An insertion-ordered map, so the variables come out in the order ipAddress, appType,
         * tagId, tac.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<String> ipAddress;
        private final Input<AppType> appType;
        private final Input<String> tagId;
        private final Input<String> tac;

        Variables(Input<String> ipAddress, Input<AppType> appType, Input<String> tagId, Input<String> tac) {
            this.ipAddress = ipAddress;
            this.appType = appType;
            this.tagId = tagId;
            this.tac = tac;
            // Each variable goes into the map only when its Input is defined; an absent one leaves
            // no key at all.
            if (ipAddress.defined) {
                this.valueMap.put("ipAddress", ipAddress.value);
            }
            if (appType.defined) {
                // The map holds the AppType constant itself, while the request body holds its raw
                // value.
                this.valueMap.put("appType", appType.value);
            }
            if (tagId.defined) {
                this.valueMap.put("tagId", tagId.value);
            }
            if (tac.defined) {
                this.valueMap.put("tac", tac.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (Variables.this.ipAddress.defined) {
                        writer.writeString("ipAddress", Variables.this.ipAddress.value);
                    }
                    if (Variables.this.appType.defined) {
                        // A defined appType is written as its raw string, for example CERTAPP
                        // gives "CERTAPP"; a defined null is written as null.
                        writer.writeString("appType", Variables.this.appType.value != null ? Variables.this.appType.value.rawValue() : null);
                    }
                    if (Variables.this.tagId.defined) {
                        writer.writeString("tagId", Variables.this.tagId.value);
                    }
                    if (Variables.this.tac.defined) {
                        writer.writeString("tac", Variables.this.tac.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the map can only be filled by the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public VerifyNfcTagQuery(Input<String> ipAddress, Input<AppType> appType, Input<String> tagId, Input<String> tac) {
        // Each check throws on a Java-null Input; an absent Input passes.
        Utils.checkNotNull(ipAddress, "ipAddress == null");
        Utils.checkNotNull(appType, "appType == null");
        Utils.checkNotNull(tagId, "tagId == null");
        Utils.checkNotNull(tac, "tac == null");
        this.variables = new Variables(ipAddress, appType, tagId, tac);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Fixed id for this query, used by the composer when auto-persisted queries are turned on.
        return "46e16e65bd31689647ec9991ecf0bd1e2517420336458538431e4db0df3ba2da";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends up here.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in a Buffer so that they go through the BufferedSource path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody() {
        // false and true: no persisted-query request, and the full query document goes in the
        // body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller choose persisted-query mode and whether the document text is sent.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the result type, so it is returned unchanged.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }
}
