/*
 * Builds one GraphQL query that asks for the certificate number linked to an NFC tag id, and
 * parses its answer. Callers use builder() to set tagId; the constructor wraps it in Variables,
 * which the request-body composer reads along with QUERY_DOCUMENT. On the way back, parse hands
 * the JSON to SimpleOperationResponseParser, which reads the single nullable certNo string into
 * Data through the DataMapper from responseFieldMapper. Data can be written back out through its
 * marshaller, and it caches its hash and string form the first time they are asked for.
 */
package nfcquery;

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
 * Resolves an NFC tag id to the number of the certificate it is attached to.
 */
public final class CertNoByTagIdQuery implements Query<CertNoByTagIdQuery.Data, CertNoByTagIdQuery.Data, CertNoByTagIdQuery.Variables> {
    /**
     * Minified once, when the class loads, and sent as the query text.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CertNoByTagId($tagId: String) {\n  certNo(tagId: $tagId)\n}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CertNoByTagId";
        }
    };

    /**
     * Built once in the constructor and never replaced.
     */
    private final Variables variables;

    /**
     * An untouched builder leaves tagId absent, so no tagId variable is sent.
     */
    public static final class Builder {
        /**
         * Absent is not the same as null: absent leaves the variable out of the request.
         */
        private Input<String> tagId = Input.absent();

        Builder() {
        }

        public CertNoByTagIdQuery build() {
            return new CertNoByTagIdQuery(this.tagId);
        }

        public Builder tagId(String tagId) {
            // fromNullable marks the input as defined even when tagId is null, so tagId(null)
            // sends an explicit null and does not leave the variable out.
            this.tagId = Input.fromNullable(tagId);
            return this;
        }
    }

    /**
     * Top-level response data: the certificate number, null when the tag is unknown.
     */
    public static class Data implements Operation.Data {
        /**
         * certNo is marked optional, so a null value is accepted; its tagId argument is a
         * reference to the query variable of that name, not a literal value.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("certNo", "certNo", new UnmodifiableMapBuilder(1).put("tagId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "tagId").build()).build(), true, Collections.emptyList())};

        final String certNo;

        /**
         * The cached string and hash are volatile and transient, so each thread sees a finished
         * value and the caches are not serialized.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // Reads the field at the same index the marshaller writes, so the two must be kept
                // in step.
                return new Data(reader.readString(Data.FIELDS[0]));
            }
        }

        public Data(String certNo) {
            this.certNo = certNo;
        }

        public String certNo() {
            return this.certNo;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Compares certNo with null taken into account, so two Data objects that both have
                // a null number are equal.
                return this.certNo == null ? data.certNo == null : this.certNo.equals(data.certNo);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The hash is stored before the flag is set, so a thread that sees the flag set
                // also sees the hash; for a null certNo the hash is 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (this.certNo == null ? 0 : this.certNo.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Data.FIELDS[0], Data.this.certNo);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both build the string, but they build the same text, so the race
            // does no harm.
            if (this.$toString == null) {
                this.$toString = "Data{certNo=" + this.certNo + "}";
            }
            return this.$toString;
        }
    }

    /**
     * The map and the writer include tagId only when it was defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The insertion-ordered map is transient, so it is not serialized along with the
         * Variables.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<String> tagId;

        Variables(Input<String> tagId) {
            this.tagId = tagId;
            // For example, tagId("abc") gives the map {tagId=abc}, and an untouched builder gives
            // an empty map.
            if (tagId.defined) {
                this.valueMap.put("tagId", tagId.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Must test the same defined flag as the constructor does, so that the request
                    // body and valueMap agree.
                    if (Variables.this.tagId.defined) {
                        writer.writeString("tagId", Variables.this.tagId.value);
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

    public CertNoByTagIdQuery(Input<String> tagId) {
        // Throws on a Java-null Input; an absent Input passes.
        Utils.checkNotNull(tagId, "tagId == null");
        this.variables = new Variables(tagId);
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
        return "8ebab8880cbdd338951986bc1c8dce5872bedf1352f015d9efab9e9927d88f46";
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
