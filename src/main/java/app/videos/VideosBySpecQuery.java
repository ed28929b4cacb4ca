/*
 * Describes one GraphQL query that fetches the videos for a spec number and page, and turns the
 * server's reply into immutable value objects. A caller builds the query through Builder, which
 * wraps each optional argument in Input. The variables object records only the arguments that were
 * set, and both its map and its marshaller skip absent ones. The Apollo runtime calls
 * composeRequestBody to send the request. On the reply it calls parse, which uses DataMapper to
 * read the list field and VideoMapper to read each element in FIELDS order. Data and Video compute
 * their hash code and string form once and then reuse them.
 */
package app.videos;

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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Query arguments are bound once at construction, and the same instance can parse any number of
 * responses.
 */
public final class VideosBySpecQuery implements Query<VideosBySpecQuery.Data, VideosBySpecQuery.Data, VideosBySpecQuery.VideosBySpecVariables> {
  /**
   * The document is minified once at class load. Both arguments are nullable GraphQL variables,
   * and __typename is requested so each Video carries the type name its constructor requires.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query VideosBySpec($specNo: String, $pageID: PageId) {\n"
      + "  videosBySpec(specNo:$specNo, pageID:$pageID) {\n"
      + "    __typename\n"
      + "    specNo\n"
      + "    videoID\n"
      + "    videoLink\n"
      + "    videoTitle\n"
      + "    timeStamp\n"
      + "  }\n"
      + "}"
  );

  /**
   * name() returns this one shared instance, so every query object reports the same operation
   * name.
   */
  public static final OperationName OPERATION = new OperationName() {
    public String name() {
      return "VideosBySpec";
    }
  };

  private final VideosBySpecVariables variables;

  /**
   * Both Input wrappers must be non-null even when the argument is unset; pass Input.absent()
   * rather than null to leave a variable out of the request.
   */
  public VideosBySpecQuery(Input<String> specNo, Input<app.PageId> pageID) {
    Utils.checkNotNull(specNo, "specNo == null");
    Utils.checkNotNull(pageID, "pageID == null");
    variables = new VideosBySpecVariables(specNo, pageID);
  }

  public OperationName name() {
    return OPERATION;
  }

  public String operationId() {
    return "6255560513214a0d8342b515b04492b1724b388f56ec362b1b43563c42eaaeee";
  }

  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Delegates to the library parser, which obtains DataMapper through responseFieldMapper() to
   * read the data section. The other overloads all funnel into this one, either wrapping a
   * ByteString in a Buffer or using the default scalar adapters.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes the body without automatic persisted queries and with the full document included, the
   * same as the three-argument overload called with false and true.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public VideosBySpecVariables variables() {
    return variables;
  }

  /**
   * Data serves as both the raw and the wrapped form, so it is returned unchanged.
   */
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Unset arguments stay absent, so they are left out of the variables entirely instead of being
     * sent as null.
     */
    private Input<String> specNo = Input.absent();

    private Input<app.PageId> pageID = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So specNo(null) sends
     * specNo as an explicit null, while never calling this method omits the variable.
     */
    public Builder specNo(String specNo) {
      this.specNo = Input.fromNullable(specNo);
      return this;
    }

    public Builder pageID(app.PageId pageID) {
      this.pageID = Input.fromNullable(pageID);
      return this;
    }

    public VideosBySpecQuery build() {
      return new VideosBySpecQuery(specNo, pageID);
    }
  }

  public static final class VideosBySpecVariables extends Operation.Variables {
    private final Input<String> specNo;

    private final Input<app.PageId> pageID;

    /**
     * Holds only the defined variables in insertion order, specNo before pageID; it is transient,
     * so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    VideosBySpecVariables(Input<String> specNo, Input<app.PageId> pageID) {
      this.specNo = specNo;
      this.pageID = pageID;
      // For example, builder().pageID(p).build() yields a map with only the key pageID, because
      // specNo stays absent and is never put.
      if (specNo.defined) {
        valueMap.put("specNo", specNo.value);
      }
      if (pageID.defined) {
        valueMap.put("pageID", pageID.value);
      }
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Absent variables are skipped here as well, keeping the written variables in step with
          // the map returned by valueMap().
          if (specNo.defined) {
            writer.writeString("specNo", specNo.value);
          }
          if (pageID.defined) {
            // PageId is written as its raw string value. An explicit null stays null instead of
            // having rawValue called on it.
            writer.writeString("pageID", pageID.value != null ? pageID.value.rawValue() : null);
          }
        }
      };
    }

    /**
     * Callers get a read-only view over the same map the constructor filled.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field is a nullable list whose two arguments name the specNo and pageID variables
     * rather than holding their values.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("videosBySpec", "videosBySpec", new UnmodifiableMapBuilder<String, Object>(2)
          .put("specNo", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "specNo")
          .build())
          .put("pageID", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pageID")
          .build())
        .build(), true, Collections.emptyList())
    };

    final List<Video> videosBySpec;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Video> videosBySpec) {
      this.videosBySpec = videosBySpec;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Each Video is written through its own marshaller, mirroring how DataMapper reads the
          // list back element by element.
          writer.writeList(FIELDS[0], videosBySpec, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video $item : (List<Video>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public List<Video> getVideosBySpec() {
      return this.videosBySpec;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.videosBySpec == null) ? (that.videosBySpec == null) : this.videosBySpec.equals(that.videosBySpec));
      }
      return false;
    }

    public int hashCode() {
      // The hash is computed once and then memoized, which holds because the list reference is
      // final. Two threads racing here both compute the same number, so the result does not depend
      // on which one wins.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null list contributes 0, so Data(null) hashes to 1 * 1000003 = 1000003.
        h ^= (videosBySpec == null) ? 0 : videosBySpec.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      // The text is built on first use and then reused, and it embeds the string form of each
      // Video in the list.
      if ($toString == null) {
        $toString = "Data{"
          + "videosBySpec=" + videosBySpec
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One VideoMapper is shared by every element of the list, since it keeps no state between
       * calls.
       */
      final Video.VideoMapper videoMapper = new Video.VideoMapper();

      public Data map(ResponseReader reader) {
        // readList calls the item reader once per list element. readObject then hands VideoMapper
        // a reader scoped to that element's fields.
        final List<Video> videosBySpec = reader.readList(FIELDS[0], new ResponseReader.ListReader<Video>() {
          public Video read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Video>() {
              public Video read(ResponseReader reader) {
                return videoMapper.map(reader);
              }
            });
          }
        });
        return new Data(videosBySpec);
      }
    }
  }

  public static class Video {
    /**
     * marshaller() and VideoMapper index this array by position, so adding or moving a field means
     * updating both. Only __typename is declared non-nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("specNo", "specNo", null, true, Collections.emptyList()),
      ResponseField.forInt("videoID", "videoID", null, true, Collections.emptyList()),
      ResponseField.forString("videoLink", "videoLink", null, true, Collections.emptyList()),
      ResponseField.forString("videoTitle", "videoTitle", null, true, Collections.emptyList()),
      ResponseField.forString("timeStamp", "timeStamp", null, true, Collections.emptyList())
    };

    final String typename;

    final String specNo;

    final Integer videoID;

    final String videoLink;

    final String videoTitle;

    final String timeStamp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String typename, String specNo, Integer videoID, String videoLink, String videoTitle,
      String timeStamp) {
      // __typename is the only required field, so a reply element without it fails here in
      // checkNotNull.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.specNo = specNo;
      this.videoID = videoID;
      this.videoLink = videoLink;
      this.videoTitle = videoTitle;
      this.timeStamp = timeStamp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], specNo);
          writer.writeInt(FIELDS[2], videoID);
          writer.writeString(FIELDS[3], videoLink);
          writer.writeString(FIELDS[4], videoTitle);
          writer.writeString(FIELDS[5], timeStamp);
        }
      };
    }

    public String getVideoLink() {
      return this.videoLink;
    }

    public String getVideoTitle() {
      return this.videoTitle;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use a null-aware comparison.
        return this.typename.equals(that.typename)
         && ((this.specNo == null) ? (that.specNo == null) : this.specNo.equals(that.specNo))
         && ((this.videoID == null) ? (that.videoID == null) : this.videoID.equals(that.videoID))
         && ((this.videoLink == null) ? (that.videoLink == null) : this.videoLink.equals(that.videoLink))
         && ((this.videoTitle == null) ? (that.videoTitle == null) : this.videoTitle.equals(that.videoTitle))
         && ((this.timeStamp == null) ? (that.timeStamp == null) : this.timeStamp.equals(that.timeStamp));
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XORing, so field order changes
        // the result and a null field contributes 0 at its step.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (specNo == null) ? 0 : specNo.hashCode();
        h *= 1000003;
        h ^= (videoID == null) ? 0 : videoID.hashCode();
        h *= 1000003;
        h ^= (videoLink == null) ? 0 : videoLink.hashCode();
        h *= 1000003;
        h ^= (videoTitle == null) ? 0 : videoTitle.hashCode();
        h *= 1000003;
        h ^= (timeStamp == null) ? 0 : timeStamp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        // The label uses the response field name VideosBySpec, not the class name Video.
        $toString = "VideosBySpec{"
          + "__typename=" + typename + ", "
          + "specNo=" + specNo + ", "
          + "videoID=" + videoID + ", "
          + "videoLink=" + videoLink + ", "
          + "videoTitle=" + videoTitle + ", "
          + "timeStamp=" + timeStamp
          + "}";
      }
      return $toString;
    }

    public static final class VideoMapper implements ResponseFieldMapper<Video> {
      public Video map(ResponseReader reader) {
        // Fields are read in FIELDS order, the same order the query document selects them and the
        // marshaller writes them.
        final String __typename = reader.readString(FIELDS[0]);
        final String specNo = reader.readString(FIELDS[1]);
        final Integer videoID = reader.readInt(FIELDS[2]);
        final String videoLink = reader.readString(FIELDS[3]);
        final String videoTitle = reader.readString(FIELDS[4]);
        final String timeStamp = reader.readString(FIELDS[5]);
        return new Video(__typename, specNo, videoID, videoLink, videoTitle, timeStamp);
      }
    }
  }
}
