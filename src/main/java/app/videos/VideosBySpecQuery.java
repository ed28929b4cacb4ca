package app.videos;

import d1.g_2;
import d1.i_2;
import d1.j_2;
import d1.k_2;
import d1.o_2;

import f1.f_2;
import f1.m_2;
import f1.n_2;
import f1.p_2;
import f1.q_2;
import f1.r_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sd.h_2;

public final class VideosBySpecQuery implements k_2<VideosBySpecQuery.Data, VideosBySpecQuery.Data, VideosBySpecQuery.VideosBySpecVariables> {
  public static final String QUERY_DOCUMENT = f1.k_2.a(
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

  public static final j_2 OPERATION = new j_2() {
    public String a() {
      return "VideosBySpec";
    }
  };

  private final VideosBySpecVariables variables;

  public VideosBySpecQuery(g_2<String> specNo, g_2<app.PageId> pageID) {
    // Both wrappers must be non-null even when the variable itself is absent; absence is expressed
    // through the wrapper, not by passing null.
    r_2.b(specNo, "specNo == null");
    r_2.b(pageID, "pageID == null");
    variables = new VideosBySpecVariables(specNo, pageID);
  }

  public j_2 a() {
    return OPERATION;
  }

  public String b() {
    // This fixed identifier is returned as is and must change whenever the query text above
    // changes, or the two will no longer describe the same operation.
    return "6255560513214a0d8342b515b04492b1724b388f56ec362b1b43563c42eaaeee";
  }

  public m_2<Data> c() {
    return new Data.DataMapper();
  }

  public h_2 d(o_2 jsonWriter) {
    return f1.h_2.a(this, false, true, jsonWriter);
  }

  public String e() {
    return QUERY_DOCUMENT;
  }

  public h_2 f(boolean withVariableValues, boolean pretty, o_2 jsonWriter) {
    return f1.h_2.a(this, withVariableValues, pretty, jsonWriter);
  }

  public VideosBySpecVariables h() {
    return variables;
  }

  public Data g(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both fields start as absent, so a builder with no setter calls produces a query that sends
     * no variables.
     */
    private g_2<String> specNo = g_2.a();

    private g_2<app.PageId> pageID = g_2.a();

    Builder() {
    }

    public Builder specNo(String specNo) {
      this.specNo = g_2.b(specNo);
      return this;
    }

    public Builder pageID(app.PageId pageID) {
      this.pageID = g_2.b(pageID);
      return this;
    }

    public VideosBySpecQuery build() {
      return new VideosBySpecQuery(specNo, pageID);
    }
  }

  public static final class VideosBySpecVariables extends i_2.c_2 {
    private final g_2<String> specNo;

    private final g_2<app.PageId> pageID;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    VideosBySpecVariables(g_2<String> specNo, g_2<app.PageId> pageID) {
      this.specNo = specNo;
      this.pageID = pageID;
      // Only variables marked as present go into the map, so an absent one is left out entirely
      // rather than sent as null; a present null still gets an entry.
      if (specNo.b) {
        valueMap.put("specNo", specNo.a);
      }
      if (pageID.b) {
        valueMap.put("pageID", pageID.a);
      }
    }

    public f_2 b() {
      return new f_2() {
        public void a(f1.g_2 writer) {
          // Absent variables are skipped here as well, keeping the written variables in step with
          // the map returned by c().
          if (specNo.b) {
            writer.a("specNo", specNo.a);
          }
          if (pageID.b) {
            // A present but null page id is written as an explicit null; otherwise the enum-like
            // value is sent as its raw string form.
            writer.a("pageID", pageID.a != null ? pageID.a.rawValue() : null);
          }
        }
      };
    }

    public Map<String, Object> c() {
      // Callers get a read-only view, so the insertion order of the linked map (specNo, then
      // pageID) is what they see and they cannot change it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements i_2.b_2 {
    static final d1.m_2[] FIELDS = new d1.m_2[] {
      d1.m_2.d("videosBySpec", "videosBySpec", new q_2<String, Object>(2)
          .b("specNo", new q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "specNo")
          .a())
          .b("pageID", new q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "pageID")
          .a())
        .a(), true, Collections.emptyList())
    };

    final List<Video> videosBySpec;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Video> videosBySpec) {
      this.videosBySpec = videosBySpec;
    }

    public n_2 a() {
      return new n_2() {
        public void a(p_2 writer) {
          // The first and only field entry describes videosBySpec, so the index must stay in step
          // with the FIELDS array.
          writer.c(FIELDS[0], videosBySpec, new p_2.b_2() {
            public void a(List items, p_2.a_2 listItemWriter) {
              for (Video $item : (List<Video>) items) {
                listItemWriter.a($item.marshaller());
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
      // The hash is computed once and cached; this holds only because videosBySpec is final and
      // the list is not expected to change afterwards.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (videosBySpec == null) ? 0 : videosBySpec.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "videosBySpec=" + videosBySpec
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements m_2<Data> {
      final Video.VideoMapper videoMapper = new Video.VideoMapper();

      public Data a(f1.o_2 reader) {
        // Each list element is read as a nested object through the shared video mapper, so the
        // read order of Data and Video fields follows their FIELDS arrays.
        final List<Video> videosBySpec = reader.f(FIELDS[0], new f1.o_2.b_2<Video>() {
          public Video a(f1.o_2.a_2 reader) {
            return reader.a(new f1.o_2.c_2<Video>() {
              public Video a(f1.o_2 reader) {
                return videoMapper.a(reader);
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
     * The order of this array is the read and write order used by the mapper and the marshaller,
     * so entries must not be reordered without updating both; videoID is the only integer field.
     */
    static final d1.m_2[] FIELDS = new d1.m_2[] {
      d1.m_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d1.m_2.f("specNo", "specNo", null, true, Collections.emptyList()),
      d1.m_2.c("videoID", "videoID", null, true, Collections.emptyList()),
      d1.m_2.f("videoLink", "videoLink", null, true, Collections.emptyList()),
      d1.m_2.f("videoTitle", "videoTitle", null, true, Collections.emptyList()),
      d1.m_2.f("timeStamp", "timeStamp", null, true, Collections.emptyList())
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
      // Only __typename is mandatory; every other field may be null, which matches the nullable
      // flags in FIELDS.
      this.typename = r_2.b(typename, "__typename == null");
      this.specNo = specNo;
      this.videoID = videoID;
      this.videoLink = videoLink;
      this.videoTitle = videoTitle;
      this.timeStamp = timeStamp;
    }

    public n_2 marshaller() {
      return new n_2() {
        public void a(p_2 writer) {
          writer.f(FIELDS[0], typename);
          writer.f(FIELDS[1], specNo);
          writer.b(FIELDS[2], videoID);
          writer.f(FIELDS[3], videoLink);
          writer.f(FIELDS[4], videoTitle);
          writer.f(FIELDS[5], timeStamp);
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
        // typename is compared without a null check because the constructor rejects null for it.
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
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, so swapping
        // two field values changes the result.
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
      // The string is built once and cached; the fields are final, so the cached text stays
      // accurate.
      if ($toString == null) {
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

    public static final class VideoMapper implements m_2<Video> {
      public Video a(f1.o_2 reader) {
        final String __typename = reader.c(FIELDS[0]);
        final String specNo = reader.c(FIELDS[1]);
        final Integer videoID = reader.b(FIELDS[2]);
        final String videoLink = reader.c(FIELDS[3]);
        final String videoTitle = reader.c(FIELDS[4]);
        final String timeStamp = reader.c(FIELDS[5]);
        return new Video(__typename, specNo, videoID, videoLink, videoTitle, timeStamp);
      }
    }
  }
}
