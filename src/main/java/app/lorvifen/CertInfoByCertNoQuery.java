/*
 * Describes one GraphQL query with a single optional String variable, certNo, and turns its
 * response into nested value objects. A query is made through Builder or the public constructor.
 * Its Input is wrapped once in Variables, which feeds both valueMap() and the request marshaller
 * that composeRequestBody hands to OperationRequestBodyComposer. On the way back, the parse
 * overloads all reach SimpleOperationResponseParser. That parser uses the DataMapper from
 * responseFieldMapper(), which descends through one mapper per nested class. Each value class
 * keeps its FIELDS array, mapper, constructor and marshaller in the same index order. Its toString
 * and hashCode are computed on first use and then cached.
 */
package app.lorvifen;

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

import types.CustomType;

/**
 * The three type arguments of Query are the raw response data, the wrapped data and the variables.
 * The first two are both Data, which is why wrapData can return its argument unchanged.
 */
public final class CertInfoByCertNoQuery implements Query<CertInfoByCertNoQuery.Data, CertInfoByCertNoQuery.Data, CertInfoByCertNoQuery.Variables> {
    /**
     * Minified once, when the class is initialised, and returned unchanged by queryDocument().
     * Every field name selected here has a matching entry in one of the FIELDS arrays below.
     * Renaming or adding a field means changing the document, the FIELDS entry, the mapper, the
     * constructor and the marshaller together.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CertInfoByCertNo($certNo: String) {\n  coinCurrencyAllCertDetailData(certNo: $certNo) {\n    __typename\n    certInfo {\n      __typename\n      certNo\n      specNo\n      baseSpecNo\n      pCGSDisplayNo\n      displayNoteNo\n      holderType\n      pedigree\n      mintErrorDesc\n      dateMintmark\n      currencyDate\n      denomination\n      variety\n      variety2\n      displayVariety\n      mintage\n      country\n      grade\n      gradeDesc\n      displayGrade\n      isPlusGrade\n      description\n      isCurrency\n      currencySerialNumber\n      bankName\n      notetype\n      printer\n      curr_Variety\n      oPQ\n      knownCounterfeit\n      displayCertInfo\n      isNFCSecure\n      catalog1LongDesc\n      catalog2LongDesc\n      catalog1ShortDesc\n      catalog2ShortDesc\n      catalogNo1\n      catalogNo2\n      majorQualifiers\n      plateNo\n      signers\n      sealType\n      isPSADNAAuthenticated\n      holder2\n      banknoteDetails\n    }\n    priceInfo {\n      __typename\n      currentPrice\n      lastPrice\n      movement\n    }\n    populationInfo {\n      __typename\n      population\n      popHigher\n      totalPopulation\n      totalPopHigher\n    }\n    imageInfo {\n      __typename\n      images {\n        __typename\n        thumbnailUrl\n        popupUrl\n        categoryID\n      }\n    }\n    auctionPriceInfo {\n      __typename\n      items {\n        __typename\n        price\n        auctioneerName\n        auctionName\n        originalAuctionURL\n        saleDate\n      }\n    }\n    setRegistryInfo {\n      __typename\n      inPrivateInventory\n      setID\n      setName\n      setDetailsVisible\n    }\n  }\n}");
    /**
     * A single shared instance, so every query object reports the same name from name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // Matches the operation name written after the query keyword in QUERY_DOCUMENT.
            return "CertInfoByCertNo";
        }
    };
    /**
     * Built once in the constructor and never replaced, so every call to variables() returns the same
     * instance.
     */
    private final Variables variables;

    /**
     * Collects the optional certNo before the query is built. If certNo(...) is never called, the
     * field keeps the Input.absent() value, and Variables then leaves certNo out entirely instead of
     * sending it.
     */
    public static final class Builder {
        /**
         * Starts as Input.absent(), which Variables treats as not defined (its defined flag is false), so an
         * untouched builder sends no certNo variable.
         */
        private Input<String> certNo = Input.absent();

        /**
         * Package-private, so code outside this package must obtain a Builder through
         * CertInfoByCertNoQuery.builder().
         */
        Builder() {
        }

        /**
         * The builder's field starts as Input.absent() and is only ever replaced by
         * Input.fromNullable, so it is never null and the query constructor's null check passes.
         * Each call builds a new query holding the Input the builder holds at that moment. Later
         * certNo calls replace the builder's reference and leave queries already built untouched.
         */
        public CertInfoByCertNoQuery build() {
            return new CertInfoByCertNoQuery(this.certNo);
        }

        /**
         * Wraps the argument with Input.fromNullable, which Variables treats as defined. A null argument is
         * therefore still sent, as an explicit certNo entry with a null value, rather than being
         * omitted.
         */
        public Builder certNo(String certNo) {
            // For example, certNo("123") yields a defined Input holding "123", and valueMap()
            // later shows certNo=123. certNo(null) also yields a defined Input, so valueMap()
            // shows certNo=null instead of having no key.
            this.certNo = Input.fromNullable(certNo);
            // Returning this lets calls chain, as in builder().certNo(value).build().
            return this;
        }
    }

    /**
     * Holds the auction price section of the response: the required __typename and a nullable list
     * of Item records, one per auction result.
     */
    public static class AuctionPriceInfo {
        /**
         * Index 0 is __typename, created with the optional flag false. Index 1 is the items list
         * with optional true, so the response may carry null there and the constructor accepts it.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList())};
        /**
         * Null when the response had no list. Otherwise it is the exact list object the reader
         * produced or the caller passed in.
         */
        final List<Item> items;

        /**
         * Cache for toString, built on the first call and reused afterwards. Transient, so any
         * default Java serialization skips it and it is rebuilt on demand.
         */
        private transient volatile String $toString;
        /**
         * Set only after $hashCode has been written. Because both fields are volatile, a thread
         * that sees true also sees the finished hash.
         */
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Holds the cached hash. It is meaningful only once $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        /**
         * Required, and checked in the constructor. That is why equals and hashCode call methods
         * on it without a null test.
         */
        final String __typename;

        /**
         * Converts one auctionPriceInfo object from the response. It keeps one ItemMapper and
         * reuses it for every element of the list.
         */
        public static final class AuctionPriceInfoMapper implements ResponseFieldMapper<AuctionPriceInfo> {
            /**
             * ItemMapper holds no per-call state, so one instance can map any number of list
             * elements in turn.
             */
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            @Override
            public AuctionPriceInfo map(ResponseReader reader) {
                // Local alias for the static FIELDS array. The indexes used below must match the
                // order in which FIELDS is declared.
                ResponseField[] fields = FIELDS;
                // Java evaluates constructor arguments left to right, so __typename is read before
                // the list. readList calls the ListReader once per element and gathers the results
                // into the list that is passed to the constructor.
                return new AuctionPriceInfo(reader.readString(fields[0]), reader.readList(fields[1], new ResponseReader.ListReader<Item>() {
                    @Override
                    public Item read(ResponseReader.ListItemReader listItemReader) {
                        // Each list element is a nested object, so it is read with readObject and
                        // an ObjectReader instead of as a scalar.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                            @Override
                            public Item read(ResponseReader itemReader) {
                                // Delegates to the shared ItemMapper, which reads the six Item
                                // fields from the element's own reader.
                                return AuctionPriceInfoMapper.this.itemMapper.map(itemReader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * __typename must be non-null; Utils.checkNotNull is passed the message "__typename == null" for that
         * case. The list is stored as given, so a null list stays null.
         */
        public AuctionPriceInfo(String str, List<Item> list) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.items = list;
        }

        /**
         * Returns the stored reference, not a copy. Because toString and hashCode are cached on
         * first use, the list should be treated as read-only once this object exists.
         */
        public List<Item> items() {
            return this.items;
        }

        /**
         * A new marshaller is created on each call. It reads this object's fields only when
         * marshal runs, and writes them in FIELDS order, the reverse of what
         * AuctionPriceInfoMapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = AuctionPriceInfo.FIELDS;
                    writer.writeString(fields[0], AuctionPriceInfo.this.__typename);
                    // The list writer receives the raw items field. Whatever it does with a null
                    // list is left to writer.writeList, since nothing here checks for null.
                    writer.writeList(fields[1], AuctionPriceInfo.this.items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element must be non-null, because item.marshaller() is called
                            // on it directly. The raw List parameter is cast back to List<Item>
                            // here because the ListWriter interface passes it untyped.
                            for (Item item : (List<Item>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built once. For __typename T and a null list the cached text is
            // AuctionPriceInfo{__typename=T, items=null}. With a non-empty list it embeds each
            // Item's own cached toString.
            if (this.$toString == null) {
                this.$toString = "AuctionPriceInfo{__typename=" + this.__typename + ", items=" + this.items + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut that skips the field comparisons when both references are the same
            // object.
            if (obj == this) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false without a separate
            // check.
            if (!(obj instanceof AuctionPriceInfo)) {
                return false;
            }
            AuctionPriceInfo auctionPriceInfo = (AuctionPriceInfo) obj;
            // __typename is never null after construction, so it can be compared with equals
            // directly.
            if (!this.__typename.equals(auctionPriceInfo.__typename)) {
                return false;
            }
            List<Item> list = this.items;
            List<Item> list2 = auctionPriceInfo.items;
            // A null list equals only another null list. Otherwise List.equals compares elements
            // in order, using Item.equals for each pair.
            return list == null ? list2 == null : list.equals(list2);
        }

        @Override
        public int hashCode() {
            // The hash is computed once. If two threads race here, both compute the same value
            // from the same final fields and store it.
            if (!this.$hashCodeMemoized) {
                // Starts from the seed 1000003, XORs in the __typename hash, then multiplies by
                // 1000003 with ordinary int overflow. For a __typename of "A" (String hash 65),
                // the XOR gives 1000003 ^ 65 = 999938 before the multiply.
                int iHashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                List<Item> list = this.items;
                // A null list contributes 0. An empty list contributes 1, since List.hashCode of
                // an empty list is 1. So the two cases hash differently, as equals requires.
                this.$hashCode = iHashCode ^ (list == null ? 0 : list.hashCode());
                // This flag write comes after the hash write, so other threads never read a flag
                // of true with an unset hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the certificate detail section: __typename plus 44 nullable scalar values. Each one is
     * read, compared, hashed, printed and written in the same FIELDS order.
     */
    public static class CertInfo {
        /**
         * 45 entries, indexes 0 to 44. Index 17 is the only forInt entry. Indexes 20, 22, 28, 29,
         * 30, 31 and 42 are forBoolean, and every other entry is forString. Only index 0 has the
         * optional flag false.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("certNo", "certNo", null, true, Collections.emptyList()), ResponseField.forString("specNo", "specNo", null, true, Collections.emptyList()), ResponseField.forString("baseSpecNo", "baseSpecNo", null, true, Collections.emptyList()), ResponseField.forString("pCGSDisplayNo", "pCGSDisplayNo", null, true, Collections.emptyList()), ResponseField.forString("displayNoteNo", "displayNoteNo", null, true, Collections.emptyList()), ResponseField.forString("holderType", "holderType", null, true, Collections.emptyList()), ResponseField.forString("pedigree", "pedigree", null, true, Collections.emptyList()), ResponseField.forString("mintErrorDesc", "mintErrorDesc", null, true, Collections.emptyList()), ResponseField.forString("dateMintmark", "dateMintmark", null, true, Collections.emptyList()), ResponseField.forString("currencyDate", "currencyDate", null, true, Collections.emptyList()), ResponseField.forString("denomination", "denomination", null, true, Collections.emptyList()), ResponseField.forString("variety", "variety", null, true, Collections.emptyList()), ResponseField.forString("variety2", "variety2", null, true, Collections.emptyList()), ResponseField.forString("displayVariety", "displayVariety", null, true, Collections.emptyList()), ResponseField.forString("mintage", "mintage", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forInt("grade", "grade", null, true, Collections.emptyList()), ResponseField.forString("gradeDesc", "gradeDesc", null, true, Collections.emptyList()), ResponseField.forString("displayGrade", "displayGrade", null, true, Collections.emptyList()), ResponseField.forBoolean("isPlusGrade", "isPlusGrade", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forBoolean("isCurrency", "isCurrency", null, true, Collections.emptyList()), ResponseField.forString("currencySerialNumber", "currencySerialNumber", null, true, Collections.emptyList()), ResponseField.forString("bankName", "bankName", null, true, Collections.emptyList()), ResponseField.forString("notetype", "notetype", null, true, Collections.emptyList()), ResponseField.forString("printer", "printer", null, true, Collections.emptyList()), ResponseField.forString("curr_Variety", "curr_Variety", null, true, Collections.emptyList()), ResponseField.forBoolean("oPQ", "oPQ", null, true, Collections.emptyList()), ResponseField.forBoolean("knownCounterfeit", "knownCounterfeit", null, true, Collections.emptyList()), ResponseField.forBoolean("displayCertInfo", "displayCertInfo", null, true, Collections.emptyList()), ResponseField.forBoolean("isNFCSecure", "isNFCSecure", null, true, Collections.emptyList()), ResponseField.forString("catalog1LongDesc", "catalog1LongDesc", null, true, Collections.emptyList()), ResponseField.forString("catalog2LongDesc", "catalog2LongDesc", null, true, Collections.emptyList()), ResponseField.forString("catalog1ShortDesc", "catalog1ShortDesc", null, true, Collections.emptyList()), ResponseField.forString("catalog2ShortDesc", "catalog2ShortDesc", null, true, Collections.emptyList()), ResponseField.forString("catalogNo1", "catalogNo1", null, true, Collections.emptyList()), ResponseField.forString("catalogNo2", "catalogNo2", null, true, Collections.emptyList()), ResponseField.forString("majorQualifiers", "majorQualifiers", null, true, Collections.emptyList()), ResponseField.forString("plateNo", "plateNo", null, true, Collections.emptyList()), ResponseField.forString("signers", "signers", null, true, Collections.emptyList()), ResponseField.forString("sealType", "sealType", null, true, Collections.emptyList()), ResponseField.forBoolean("isPSADNAAuthenticated", "isPSADNAAuthenticated", null, true, Collections.emptyList()), ResponseField.forString("holder2", "holder2", null, true, Collections.emptyList()), ResponseField.forString("banknoteDetails", "banknoteDetails", null, true, Collections.emptyList())};
        final String bankName;
        final String banknoteDetails;
        final String baseSpecNo;
        final String catalog1LongDesc;
        final String catalog1ShortDesc;
        final String catalog2LongDesc;
        final String catalog2ShortDesc;
        final String catalogNo1;
        final String catalogNo2;
        final String certNo;
        final String country;
        final String curr_Variety;
        final String currencyDate;
        final String currencySerialNumber;
        final String dateMintmark;
        final String denomination;
        final String description;
        final Boolean displayCertInfo;
        final String displayGrade;
        final String displayNoteNo;
        final String displayVariety;
        final Integer grade;
        final String gradeDesc;
        final String holder2;
        final String holderType;
        final Boolean isCurrency;
        final Boolean isNFCSecure;
        final Boolean isPSADNAAuthenticated;
        final Boolean isPlusGrade;
        final Boolean knownCounterfeit;
        final String majorQualifiers;
        final String mintErrorDesc;
        final String mintage;
        final String notetype;
        final Boolean oPQ;
        final String pCGSDisplayNo;
        final String pedigree;
        final String plateNo;
        final String printer;
        final String sealType;
        final String signers;
        final String specNo;
        final String variety;
        final String variety2;

        /**
         * Same lazily filled caches as in the other value classes: text on first toString, hash on
         * first hashCode.
         */
        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        /**
         * Needs no child mappers, because every field of this record is a scalar read straight
         * from the reader.
         */
        public static final class CertInfoMapper implements ResponseFieldMapper<CertInfo> {
            @Override
            public CertInfo map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Each reader call must match the factory used at that index: readInt for 17,
                // readBoolean for the seven Boolean indexes, readString elsewhere. The position of
                // each call decides which constructor parameter receives the value.
                return new CertInfo(reader.readString(fields[0]), reader.readString(fields[1]), reader.readString(fields[2]), reader.readString(fields[3]), reader.readString(fields[4]), reader.readString(fields[5]), reader.readString(fields[6]), reader.readString(fields[7]), reader.readString(fields[8]), reader.readString(fields[9]), reader.readString(fields[10]), reader.readString(fields[11]), reader.readString(fields[12]), reader.readString(fields[13]), reader.readString(fields[14]), reader.readString(fields[15]), reader.readString(fields[16]), reader.readInt(fields[17]), reader.readString(fields[18]), reader.readString(fields[19]), reader.readBoolean(fields[20]), reader.readString(fields[21]), reader.readBoolean(fields[22]), reader.readString(fields[23]), reader.readString(fields[24]), reader.readString(fields[25]), reader.readString(fields[26]), reader.readString(fields[27]), reader.readBoolean(fields[28]), reader.readBoolean(fields[29]), reader.readBoolean(fields[30]), reader.readBoolean(fields[31]), reader.readString(fields[32]), reader.readString(fields[33]), reader.readString(fields[34]), reader.readString(fields[35]), reader.readString(fields[36]), reader.readString(fields[37]), reader.readString(fields[38]), reader.readString(fields[39]), reader.readString(fields[40]), reader.readString(fields[41]), reader.readBoolean(fields[42]), reader.readString(fields[43]), reader.readString(fields[44]));
            }
        }

        /**
         * Parameters arrive in FIELDS order, but their names do not track the indexes. str is
         * __typename, and the str numbers lag behind from index 18 on. For example, description is
         * index 21 but arrives as str20, and banknoteDetails, index 44, arrives as str37.
         */
        public CertInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, Integer num, String str18, String str19, Boolean bool, String str20, Boolean bool2, String str21, String str22, String str23, String str24, String str25, Boolean bool3, Boolean bool4, Boolean bool5, Boolean bool6, String str26, String str27, String str28, String str29, String str30, String str31, String str32, String str33, String str34, String str35, Boolean bool7, String str36, String str37) {
            // The only required value. All other parameters are stored as given, including null.
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.certNo = str2;
            this.specNo = str3;
            this.baseSpecNo = str4;
            this.pCGSDisplayNo = str5;
            this.displayNoteNo = str6;
            this.holderType = str7;
            this.pedigree = str8;
            this.mintErrorDesc = str9;
            this.dateMintmark = str10;
            this.currencyDate = str11;
            this.denomination = str12;
            this.variety = str13;
            this.variety2 = str14;
            this.displayVariety = str15;
            this.mintage = str16;
            this.country = str17;
            // num is the single Integer parameter and carries index 17, read earlier with readInt.
            this.grade = num;
            this.gradeDesc = str18;
            this.displayGrade = str19;
            // bool is index 20. The next Boolean, bool2, is index 22 and goes to isCurrency.
            this.isPlusGrade = bool;
            this.description = str20;
            this.isCurrency = bool2;
            this.currencySerialNumber = str21;
            this.bankName = str22;
            this.notetype = str23;
            this.printer = str24;
            this.curr_Variety = str25;
            // bool3 to bool6 are the four consecutive Boolean indexes 28 to 31, assigned in that
            // order.
            this.oPQ = bool3;
            this.knownCounterfeit = bool4;
            this.displayCertInfo = bool5;
            this.isNFCSecure = bool6;
            this.catalog1LongDesc = str26;
            this.catalog2LongDesc = str27;
            this.catalog1ShortDesc = str28;
            this.catalog2ShortDesc = str29;
            this.catalogNo1 = str30;
            this.catalogNo2 = str31;
            this.majorQualifiers = str32;
            this.plateNo = str33;
            this.signers = str34;
            this.sealType = str35;
            // bool7 is the last Boolean in the list, index 42.
            this.isPSADNAAuthenticated = bool7;
            this.holder2 = str36;
            // str37 is index 44, the final FIELDS entry.
            this.banknoteDetails = str37;
        }

        /**
         * This accessor and the ones after it return the stored field as is, so any of them may
         * return null except where __typename is involved.
         */
        public String mintErrorDesc() {
            return this.mintErrorDesc;
        }

        public String mintage() {
            return this.mintage;
        }

        public String notetype() {
            return this.notetype;
        }

        public Boolean oPQ() {
            return this.oPQ;
        }

        public String pCGSDisplayNo() {
            return this.pCGSDisplayNo;
        }

        public String pedigree() {
            return this.pedigree;
        }

        public String plateNo() {
            return this.plateNo;
        }

        public String printer() {
            return this.printer;
        }

        public String sealType() {
            return this.sealType;
        }

        public String signers() {
            return this.signers;
        }

        public String specNo() {
            return this.specNo;
        }

        public String variety() {
            return this.variety;
        }

        public String variety2() {
            return this.variety2;
        }

        public Boolean isNFCSecure() {
            return this.isNFCSecure;
        }

        public Boolean isPSADNAAuthenticated() {
            return this.isPSADNAAuthenticated;
        }

        public Boolean isPlusGrade() {
            return this.isPlusGrade;
        }

        public Boolean knownCounterfeit() {
            return this.knownCounterfeit;
        }

        public String majorQualifiers() {
            return this.majorQualifiers;
        }

        public String bankName() {
            return this.bankName;
        }

        public String banknoteDetails() {
            return this.banknoteDetails;
        }

        public String baseSpecNo() {
            return this.baseSpecNo;
        }

        public String catalog1LongDesc() {
            return this.catalog1LongDesc;
        }

        public String catalog1ShortDesc() {
            return this.catalog1ShortDesc;
        }

        /**
         * Compares __typename and then all 44 other fields in FIELDS order, returning false at the
         * first mismatch. Two records are equal only when every field matches, with null equal
         * only to null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CertInfo)) {
                return false;
            }
            CertInfo certInfo = (CertInfo) obj;
            // __typename is guaranteed non-null, so unlike the remaining fields it needs no
            // null-aware branch.
            if (!this.__typename.equals(certInfo.__typename)) {
                return false;
            }
            String str = this.certNo;
            // Null-aware pattern used for every optional field: if this side is null, the other
            // must also be null; otherwise String.equals decides.
            if (str == null ? certInfo.certNo != null : !str.equals(certInfo.certNo)) {
                return false;
            }
            String str2 = this.specNo;
            if (str2 == null ? certInfo.specNo != null : !str2.equals(certInfo.specNo)) {
                return false;
            }
            String str3 = this.baseSpecNo;
            if (str3 == null ? certInfo.baseSpecNo != null : !str3.equals(certInfo.baseSpecNo)) {
                return false;
            }
            String str4 = this.pCGSDisplayNo;
            if (str4 == null ? certInfo.pCGSDisplayNo != null : !str4.equals(certInfo.pCGSDisplayNo)) {
                return false;
            }
            String str5 = this.displayNoteNo;
            if (str5 == null ? certInfo.displayNoteNo != null : !str5.equals(certInfo.displayNoteNo)) {
                return false;
            }
            String str6 = this.holderType;
            if (str6 == null ? certInfo.holderType != null : !str6.equals(certInfo.holderType)) {
                return false;
            }
            String str7 = this.pedigree;
            if (str7 == null ? certInfo.pedigree != null : !str7.equals(certInfo.pedigree)) {
                return false;
            }
            String str8 = this.mintErrorDesc;
            if (str8 == null ? certInfo.mintErrorDesc != null : !str8.equals(certInfo.mintErrorDesc)) {
                return false;
            }
            String str9 = this.dateMintmark;
            if (str9 == null ? certInfo.dateMintmark != null : !str9.equals(certInfo.dateMintmark)) {
                return false;
            }
            String str10 = this.currencyDate;
            if (str10 == null ? certInfo.currencyDate != null : !str10.equals(certInfo.currencyDate)) {
                return false;
            }
            String str11 = this.denomination;
            if (str11 == null ? certInfo.denomination != null : !str11.equals(certInfo.denomination)) {
                return false;
            }
            String str12 = this.variety;
            if (str12 == null ? certInfo.variety != null : !str12.equals(certInfo.variety)) {
                return false;
            }
            String str13 = this.variety2;
            if (str13 == null ? certInfo.variety2 != null : !str13.equals(certInfo.variety2)) {
                return false;
            }
            String str14 = this.displayVariety;
            if (str14 == null ? certInfo.displayVariety != null : !str14.equals(certInfo.displayVariety)) {
                return false;
            }
            String str15 = this.mintage;
            if (str15 == null ? certInfo.mintage != null : !str15.equals(certInfo.mintage)) {
                return false;
            }
            String str16 = this.country;
            if (str16 == null ? certInfo.country != null : !str16.equals(certInfo.country)) {
                return false;
            }
            // Integer.equals compares numeric values, so two grades of 1000 boxed separately still
            // match, which a reference comparison would not guarantee.
            Integer num = this.grade;
            if (num == null ? certInfo.grade != null : !num.equals(certInfo.grade)) {
                return false;
            }
            String str17 = this.gradeDesc;
            if (str17 == null ? certInfo.gradeDesc != null : !str17.equals(certInfo.gradeDesc)) {
                return false;
            }
            String str18 = this.displayGrade;
            if (str18 == null ? certInfo.displayGrade != null : !str18.equals(certInfo.displayGrade)) {
                return false;
            }
            // Boolean.equals compares values, so a null isPlusGrade is different from both TRUE
            // and FALSE.
            Boolean bool = this.isPlusGrade;
            if (bool == null ? certInfo.isPlusGrade != null : !bool.equals(certInfo.isPlusGrade)) {
                return false;
            }
            String str19 = this.description;
            if (str19 == null ? certInfo.description != null : !str19.equals(certInfo.description)) {
                return false;
            }
            Boolean bool2 = this.isCurrency;
            if (bool2 == null ? certInfo.isCurrency != null : !bool2.equals(certInfo.isCurrency)) {
                return false;
            }
            String str20 = this.currencySerialNumber;
            if (str20 == null ? certInfo.currencySerialNumber != null : !str20.equals(certInfo.currencySerialNumber)) {
                return false;
            }
            String str21 = this.bankName;
            if (str21 == null ? certInfo.bankName != null : !str21.equals(certInfo.bankName)) {
                return false;
            }
            String str22 = this.notetype;
            if (str22 == null ? certInfo.notetype != null : !str22.equals(certInfo.notetype)) {
                return false;
            }
            String str23 = this.printer;
            if (str23 == null ? certInfo.printer != null : !str23.equals(certInfo.printer)) {
                return false;
            }
            String str24 = this.curr_Variety;
            if (str24 == null ? certInfo.curr_Variety != null : !str24.equals(certInfo.curr_Variety)) {
                return false;
            }
            Boolean bool3 = this.oPQ;
            if (bool3 == null ? certInfo.oPQ != null : !bool3.equals(certInfo.oPQ)) {
                return false;
            }
            Boolean bool4 = this.knownCounterfeit;
            if (bool4 == null ? certInfo.knownCounterfeit != null : !bool4.equals(certInfo.knownCounterfeit)) {
                return false;
            }
            Boolean bool5 = this.displayCertInfo;
            if (bool5 == null ? certInfo.displayCertInfo != null : !bool5.equals(certInfo.displayCertInfo)) {
                return false;
            }
            Boolean bool6 = this.isNFCSecure;
            if (bool6 == null ? certInfo.isNFCSecure != null : !bool6.equals(certInfo.isNFCSecure)) {
                return false;
            }
            String str25 = this.catalog1LongDesc;
            if (str25 == null ? certInfo.catalog1LongDesc != null : !str25.equals(certInfo.catalog1LongDesc)) {
                return false;
            }
            String str26 = this.catalog2LongDesc;
            if (str26 == null ? certInfo.catalog2LongDesc != null : !str26.equals(certInfo.catalog2LongDesc)) {
                return false;
            }
            String str27 = this.catalog1ShortDesc;
            if (str27 == null ? certInfo.catalog1ShortDesc != null : !str27.equals(certInfo.catalog1ShortDesc)) {
                return false;
            }
            String str28 = this.catalog2ShortDesc;
            if (str28 == null ? certInfo.catalog2ShortDesc != null : !str28.equals(certInfo.catalog2ShortDesc)) {
                return false;
            }
            String str29 = this.catalogNo1;
            if (str29 == null ? certInfo.catalogNo1 != null : !str29.equals(certInfo.catalogNo1)) {
                return false;
            }
            String str30 = this.catalogNo2;
            if (str30 == null ? certInfo.catalogNo2 != null : !str30.equals(certInfo.catalogNo2)) {
                return false;
            }
            String str31 = this.majorQualifiers;
            if (str31 == null ? certInfo.majorQualifiers != null : !str31.equals(certInfo.majorQualifiers)) {
                return false;
            }
            String str32 = this.plateNo;
            if (str32 == null ? certInfo.plateNo != null : !str32.equals(certInfo.plateNo)) {
                return false;
            }
            String str33 = this.signers;
            if (str33 == null ? certInfo.signers != null : !str33.equals(certInfo.signers)) {
                return false;
            }
            String str34 = this.sealType;
            if (str34 == null ? certInfo.sealType != null : !str34.equals(certInfo.sealType)) {
                return false;
            }
            Boolean bool7 = this.isPSADNAAuthenticated;
            if (bool7 == null ? certInfo.isPSADNAAuthenticated != null : !bool7.equals(certInfo.isPSADNAAuthenticated)) {
                return false;
            }
            String str35 = this.holder2;
            if (str35 == null ? certInfo.holder2 != null : !str35.equals(certInfo.holder2)) {
                return false;
            }
            String str36 = this.banknoteDetails;
            String str37 = certInfo.banknoteDetails;
            // The last field's comparison is returned directly, because every earlier field has
            // already matched.
            return str36 == null ? str37 == null : str36.equals(str37);
        }

        public String catalog2LongDesc() {
            return this.catalog2LongDesc;
        }

        public String catalog2ShortDesc() {
            return this.catalog2ShortDesc;
        }

        public String catalogNo1() {
            return this.catalogNo1;
        }

        @Override
        public int hashCode() {
            // The hash runs through the same 45 fields as equals, so equal records always produce
            // equal hashes. Each step multiplies the running value by 1000003 and XORs in the next
            // field's hash, with a null field contributing 0.
            if (!this.$hashCodeMemoized) {
                // Folds in __typename and certNo in one expression. For example, with certNo null
                // the certNo term is 0, and the value is ((1000003 ^ typenameHash) * 1000003) *
                // 1000003 in wrapping int arithmetic.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.certNo == null ? 0 : this.certNo.hashCode())) * 1000003;
                int iHashCode2 = iHashCode ^ (this.specNo == null ? 0 : this.specNo.hashCode());
                int iHashCode3 = (1000003 * iHashCode2) ^ (this.baseSpecNo == null ? 0 : this.baseSpecNo.hashCode());
                int iHashCode4 = (1000003 * iHashCode3) ^ (this.pCGSDisplayNo == null ? 0 : this.pCGSDisplayNo.hashCode());
                int iHashCode5 = (1000003 * iHashCode4) ^ (this.displayNoteNo == null ? 0 : this.displayNoteNo.hashCode());
                int iHashCode6 = (1000003 * iHashCode5) ^ (this.holderType == null ? 0 : this.holderType.hashCode());
                int iHashCode7 = (1000003 * iHashCode6) ^ (this.pedigree == null ? 0 : this.pedigree.hashCode());
                int iHashCode8 = (1000003 * iHashCode7) ^ (this.mintErrorDesc == null ? 0 : this.mintErrorDesc.hashCode());
                int iHashCode9 = (1000003 * iHashCode8) ^ (this.dateMintmark == null ? 0 : this.dateMintmark.hashCode());
                int iHashCode10 = (1000003 * iHashCode9) ^ (this.currencyDate == null ? 0 : this.currencyDate.hashCode());
                int iHashCode11 = (1000003 * iHashCode10) ^ (this.denomination == null ? 0 : this.denomination.hashCode());
                int iHashCode12 = (1000003 * iHashCode11) ^ (this.variety == null ? 0 : this.variety.hashCode());
                int iHashCode13 = (1000003 * iHashCode12) ^ (this.variety2 == null ? 0 : this.variety2.hashCode());
                int iHashCode14 = (1000003 * iHashCode13) ^ (this.displayVariety == null ? 0 : this.displayVariety.hashCode());
                int iHashCode15 = (1000003 * iHashCode14) ^ (this.mintage == null ? 0 : this.mintage.hashCode());
                int iHashCode16 = (1000003 * iHashCode15) ^ (this.country == null ? 0 : this.country.hashCode());
                // Integer.hashCode is the value itself, so a grade of 5 contributes 5 and a null
                // grade contributes 0.
                int iHashCode17 = (1000003 * iHashCode16) ^ (this.grade == null ? 0 : this.grade.hashCode());
                int iHashCode18 = (1000003 * iHashCode17) ^ (this.gradeDesc == null ? 0 : this.gradeDesc.hashCode());
                int iHashCode19 = (1000003 * iHashCode18) ^ (this.displayGrade == null ? 0 : this.displayGrade.hashCode());
                // Boolean.hashCode is 1231 for TRUE and 1237 for FALSE, so true, false and null
                // (0) each give a different term.
                int iHashCode20 = (1000003 * iHashCode19) ^ (this.isPlusGrade == null ? 0 : this.isPlusGrade.hashCode());
                int iHashCode21 = (1000003 * iHashCode20) ^ (this.description == null ? 0 : this.description.hashCode());
                int iHashCode22 = (1000003 * iHashCode21) ^ (this.isCurrency == null ? 0 : this.isCurrency.hashCode());
                int iHashCode23 = (1000003 * iHashCode22) ^ (this.currencySerialNumber == null ? 0 : this.currencySerialNumber.hashCode());
                int iHashCode24 = (1000003 * iHashCode23) ^ (this.bankName == null ? 0 : this.bankName.hashCode());
                int iHashCode25 = (1000003 * iHashCode24) ^ (this.notetype == null ? 0 : this.notetype.hashCode());
                int iHashCode26 = (1000003 * iHashCode25) ^ (this.printer == null ? 0 : this.printer.hashCode());
                int iHashCode27 = (1000003 * iHashCode26) ^ (this.curr_Variety == null ? 0 : this.curr_Variety.hashCode());
                int iHashCode28 = (1000003 * iHashCode27) ^ (this.oPQ == null ? 0 : this.oPQ.hashCode());
                int iHashCode29 = (1000003 * iHashCode28) ^ (this.knownCounterfeit == null ? 0 : this.knownCounterfeit.hashCode());
                int iHashCode30 = (1000003 * iHashCode29) ^ (this.displayCertInfo == null ? 0 : this.displayCertInfo.hashCode());
                int iHashCode31 = (1000003 * iHashCode30) ^ (this.isNFCSecure == null ? 0 : this.isNFCSecure.hashCode());
                int iHashCode32 = (1000003 * iHashCode31) ^ (this.catalog1LongDesc == null ? 0 : this.catalog1LongDesc.hashCode());
                int iHashCode33 = (1000003 * iHashCode32) ^ (this.catalog2LongDesc == null ? 0 : this.catalog2LongDesc.hashCode());
                int iHashCode34 = (1000003 * iHashCode33) ^ (this.catalog1ShortDesc == null ? 0 : this.catalog1ShortDesc.hashCode());
                int iHashCode35 = (1000003 * iHashCode34) ^ (this.catalog2ShortDesc == null ? 0 : this.catalog2ShortDesc.hashCode());
                int iHashCode36 = (1000003 * iHashCode35) ^ (this.catalogNo1 == null ? 0 : this.catalogNo1.hashCode());
                int iHashCode37 = (1000003 * iHashCode36) ^ (this.catalogNo2 == null ? 0 : this.catalogNo2.hashCode());
                int iHashCode38 = (1000003 * iHashCode37) ^ (this.majorQualifiers == null ? 0 : this.majorQualifiers.hashCode());
                int iHashCode39 = (1000003 * iHashCode38) ^ (this.plateNo == null ? 0 : this.plateNo.hashCode());
                int iHashCode40 = (1000003 * iHashCode39) ^ (this.signers == null ? 0 : this.signers.hashCode());
                int iHashCode41 = (1000003 * iHashCode40) ^ (this.sealType == null ? 0 : this.sealType.hashCode());
                int iHashCode42 = (1000003 * iHashCode41) ^ (this.isPSADNAAuthenticated == null ? 0 : this.isPSADNAAuthenticated.hashCode());
                int iHashCode43 = (1000003 * iHashCode42) ^ (this.holder2 == null ? 0 : this.holder2.hashCode());
                String str = this.banknoteDetails;
                // Final step for index 44. The result is stored before the flag is set below.
                this.$hashCode = (1000003 * iHashCode43) ^ (str != null ? str.hashCode() : 0);
                // Set after $hashCode so that the volatile write publishes a completed hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String catalogNo2() {
            return this.catalogNo2;
        }

        public String certNo() {
            return this.certNo;
        }

        public String country() {
            return this.country;
        }

        public String curr_Variety() {
            return this.curr_Variety;
        }

        public String currencyDate() {
            return this.currencyDate;
        }

        public String currencySerialNumber() {
            return this.currencySerialNumber;
        }

        public String dateMintmark() {
            return this.dateMintmark;
        }

        public String denomination() {
            return this.denomination;
        }

        public String description() {
            return this.description;
        }

        public Boolean displayCertInfo() {
            return this.displayCertInfo;
        }

        public String displayGrade() {
            return this.displayGrade;
        }

        public String displayNoteNo() {
            return this.displayNoteNo;
        }

        @Override
        public String toString() {
            // Lists all 45 values in FIELDS order, each as name=value, with null printed as the
            // word null. The string is built once and then returned from the cache.
            if (this.$toString == null) {
                this.$toString = "CertInfo{__typename=" + this.__typename + ", certNo=" + this.certNo + ", specNo=" + this.specNo + ", baseSpecNo=" + this.baseSpecNo + ", pCGSDisplayNo=" + this.pCGSDisplayNo + ", displayNoteNo=" + this.displayNoteNo + ", holderType=" + this.holderType + ", pedigree=" + this.pedigree + ", mintErrorDesc=" + this.mintErrorDesc + ", dateMintmark=" + this.dateMintmark + ", currencyDate=" + this.currencyDate + ", denomination=" + this.denomination + ", variety=" + this.variety + ", variety2=" + this.variety2 + ", displayVariety=" + this.displayVariety + ", mintage=" + this.mintage + ", country=" + this.country + ", grade=" + this.grade + ", gradeDesc=" + this.gradeDesc + ", displayGrade=" + this.displayGrade + ", isPlusGrade=" + this.isPlusGrade + ", description=" + this.description + ", isCurrency=" + this.isCurrency + ", currencySerialNumber=" + this.currencySerialNumber + ", bankName=" + this.bankName + ", notetype=" + this.notetype + ", printer=" + this.printer + ", curr_Variety=" + this.curr_Variety + ", oPQ=" + this.oPQ + ", knownCounterfeit=" + this.knownCounterfeit + ", displayCertInfo=" + this.displayCertInfo + ", isNFCSecure=" + this.isNFCSecure + ", catalog1LongDesc=" + this.catalog1LongDesc + ", catalog2LongDesc=" + this.catalog2LongDesc + ", catalog1ShortDesc=" + this.catalog1ShortDesc + ", catalog2ShortDesc=" + this.catalog2ShortDesc + ", catalogNo1=" + this.catalogNo1 + ", catalogNo2=" + this.catalogNo2 + ", majorQualifiers=" + this.majorQualifiers + ", plateNo=" + this.plateNo + ", signers=" + this.signers + ", sealType=" + this.sealType + ", isPSADNAAuthenticated=" + this.isPSADNAAuthenticated + ", holder2=" + this.holder2 + ", banknoteDetails=" + this.banknoteDetails + "}";
            }
            return this.$toString;
        }

        /**
         * Writes every field in index order with the writer method that matches its factory. These
         * are the same pairings the mapper uses for reading.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = CertInfo.FIELDS;
                    // __typename is written first, as index 0, mirroring the mapper.
                    writer.writeString(fields[0], CertInfo.this.__typename);
                    writer.writeString(fields[1], CertInfo.this.certNo);
                    writer.writeString(fields[2], CertInfo.this.specNo);
                    writer.writeString(fields[3], CertInfo.this.baseSpecNo);
                    writer.writeString(fields[4], CertInfo.this.pCGSDisplayNo);
                    writer.writeString(fields[5], CertInfo.this.displayNoteNo);
                    writer.writeString(fields[6], CertInfo.this.holderType);
                    writer.writeString(fields[7], CertInfo.this.pedigree);
                    writer.writeString(fields[8], CertInfo.this.mintErrorDesc);
                    writer.writeString(fields[9], CertInfo.this.dateMintmark);
                    writer.writeString(fields[10], CertInfo.this.currencyDate);
                    writer.writeString(fields[11], CertInfo.this.denomination);
                    writer.writeString(fields[12], CertInfo.this.variety);
                    writer.writeString(fields[13], CertInfo.this.variety2);
                    writer.writeString(fields[14], CertInfo.this.displayVariety);
                    writer.writeString(fields[15], CertInfo.this.mintage);
                    writer.writeString(fields[16], CertInfo.this.country);
                    // grade is the only Integer in this record, so it is written with writeInt, to match
                    // its forInt factory and the reader's readInt.
                    writer.writeInt(fields[17], CertInfo.this.grade);
                    writer.writeString(fields[18], CertInfo.this.gradeDesc);
                    writer.writeString(fields[19], CertInfo.this.displayGrade);
                    // Index 20 is a Boolean field, so it goes through writeBoolean, matching
                    // readBoolean in the mapper.
                    writer.writeBoolean(fields[20], CertInfo.this.isPlusGrade);
                    writer.writeString(fields[21], CertInfo.this.description);
                    writer.writeBoolean(fields[22], CertInfo.this.isCurrency);
                    writer.writeString(fields[23], CertInfo.this.currencySerialNumber);
                    writer.writeString(fields[24], CertInfo.this.bankName);
                    writer.writeString(fields[25], CertInfo.this.notetype);
                    writer.writeString(fields[26], CertInfo.this.printer);
                    writer.writeString(fields[27], CertInfo.this.curr_Variety);
                    writer.writeBoolean(fields[28], CertInfo.this.oPQ);
                    writer.writeBoolean(fields[29], CertInfo.this.knownCounterfeit);
                    writer.writeBoolean(fields[30], CertInfo.this.displayCertInfo);
                    writer.writeBoolean(fields[31], CertInfo.this.isNFCSecure);
                    writer.writeString(fields[32], CertInfo.this.catalog1LongDesc);
                    writer.writeString(fields[33], CertInfo.this.catalog2LongDesc);
                    writer.writeString(fields[34], CertInfo.this.catalog1ShortDesc);
                    writer.writeString(fields[35], CertInfo.this.catalog2ShortDesc);
                    writer.writeString(fields[36], CertInfo.this.catalogNo1);
                    writer.writeString(fields[37], CertInfo.this.catalogNo2);
                    writer.writeString(fields[38], CertInfo.this.majorQualifiers);
                    writer.writeString(fields[39], CertInfo.this.plateNo);
                    writer.writeString(fields[40], CertInfo.this.signers);
                    writer.writeString(fields[41], CertInfo.this.sealType);
                    // Index 42, the last Boolean entry, is also written with writeBoolean.
                    writer.writeBoolean(fields[42], CertInfo.this.isPSADNAAuthenticated);
                    writer.writeString(fields[43], CertInfo.this.holder2);
                    // Index 44 closes the record. Nothing follows it in FIELDS.
                    writer.writeString(fields[44], CertInfo.this.banknoteDetails);
                }
            };
        }

        public String displayVariety() {
            return this.displayVariety;
        }

        public Integer grade() {
            return this.grade;
        }

        public String gradeDesc() {
            return this.gradeDesc;
        }

        public String holder2() {
            return this.holder2;
        }

        public String holderType() {
            return this.holderType;
        }

        public Boolean isCurrency() {
            return this.isCurrency;
        }
    }

    /**
     * The main object under the query root. It groups six optional sections, each an instance of
     * one of the section classes, alongside __typename.
     */
    public static class CoinCurrencyAllCertDetailData {

        /**
         * Each section field is null when the response carried null for it. The equals, hashCode,
         * toString and marshaller methods all handle that case.
         */
        final AuctionPriceInfo auctionPriceInfo;
        final CertInfo certInfo;
        final ImageInfo imageInfo;
        final PopulationInfo populationInfo;
        final PriceInfo priceInfo;
        final SetRegistryInfo setRegistryInfo;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;
        /**
         * Index 0 is __typename. Indexes 1 to 6 are object fields made with forObject, in the order
         * certInfo, priceInfo, populationInfo, imageInfo, auctionPriceInfo, setRegistryInfo. The
         * constructor and marshaller use the same order.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("certInfo", "certInfo", null, true, Collections.emptyList()), ResponseField.forObject("priceInfo", "priceInfo", null, true, Collections.emptyList()), ResponseField.forObject("populationInfo", "populationInfo", null, true, Collections.emptyList()), ResponseField.forObject("imageInfo", "imageInfo", null, true, Collections.emptyList()), ResponseField.forObject("auctionPriceInfo", "auctionPriceInfo", null, true, Collections.emptyList()), ResponseField.forObject("setRegistryInfo", "setRegistryInfo", null, true, Collections.emptyList())};

        /**
         * Creates one mapper per section once, and reuses them each time this mapper maps an
         * object.
         */
        public static final class CoinCurrencyAllCertDetailDataMapper implements ResponseFieldMapper<CoinCurrencyAllCertDetailData> {
            final AuctionPriceInfo.AuctionPriceInfoMapper auctionPriceInfoMapper = new AuctionPriceInfo.AuctionPriceInfoMapper();
            final CertInfo.CertInfoMapper certInfoMapper = new CertInfo.CertInfoMapper();
            final ImageInfo.ImageInfoMapper imageInfoMapper = new ImageInfo.ImageInfoMapper();
            final PopulationInfo.PopulationInfoMapper populationInfoMapper = new PopulationInfo.PopulationInfoMapper();
            final PriceInfo.PriceInfoMapper priceInfoMapper = new PriceInfo.PriceInfoMapper();
            final SetRegistryInfo.SetRegistryInfoMapper setRegistryInfoMapper = new SetRegistryInfo.SetRegistryInfoMapper();

            @Override
            public CoinCurrencyAllCertDetailData map(ResponseReader reader) {
                // Fields 1 to 6 are read as nested objects in the order the constructor expects,
                // as described on FIELDS.
                ResponseField[] fields = FIELDS;
                // Each child object is read through a callback. Whether that callback runs when
                // the response value is null is decided by reader.readObject, not by this code.
                return new CoinCurrencyAllCertDetailData(reader.readString(fields[0]), reader.readObject(fields[1], new ResponseReader.ObjectReader<CertInfo>() {
                    @Override
                    public CertInfo read(ResponseReader objectReader) {
                        // The callback hands the nested reader to the section's mapper, which
                        // reads that section's own FIELDS from it.
                        return CoinCurrencyAllCertDetailDataMapper.this.certInfoMapper.map(objectReader);
                    }
                }), reader.readObject(fields[2], new ResponseReader.ObjectReader<PriceInfo>() {
                    @Override
                    public PriceInfo read(ResponseReader objectReader) {
                        return CoinCurrencyAllCertDetailDataMapper.this.priceInfoMapper.map(objectReader);
                    }
                }), reader.readObject(fields[3], new ResponseReader.ObjectReader<PopulationInfo>() {
                    @Override
                    public PopulationInfo read(ResponseReader objectReader) {
                        return CoinCurrencyAllCertDetailDataMapper.this.populationInfoMapper.map(objectReader);
                    }
                }), reader.readObject(fields[4], new ResponseReader.ObjectReader<ImageInfo>() {
                    @Override
                    public ImageInfo read(ResponseReader objectReader) {
                        return CoinCurrencyAllCertDetailDataMapper.this.imageInfoMapper.map(objectReader);
                    }
                }), reader.readObject(fields[5], new ResponseReader.ObjectReader<AuctionPriceInfo>() {
                    @Override
                    public AuctionPriceInfo read(ResponseReader objectReader) {
                        return CoinCurrencyAllCertDetailDataMapper.this.auctionPriceInfoMapper.map(objectReader);
                    }
                }), reader.readObject(fields[6], new ResponseReader.ObjectReader<SetRegistryInfo>() {
                    @Override
                    public SetRegistryInfo read(ResponseReader objectReader) {
                        return CoinCurrencyAllCertDetailDataMapper.this.setRegistryInfoMapper.map(objectReader);
                    }
                }));
            }
        }

        /**
         * Parameters follow FIELDS indexes 1 to 6. Only __typename is checked; any section may be
         * null.
         */
        public CoinCurrencyAllCertDetailData(String str, CertInfo certInfo, PriceInfo priceInfo, PopulationInfo populationInfo, ImageInfo imageInfo, AuctionPriceInfo auctionPriceInfo, SetRegistryInfo setRegistryInfo) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.certInfo = certInfo;
            this.priceInfo = priceInfo;
            this.populationInfo = populationInfo;
            this.imageInfo = imageInfo;
            this.auctionPriceInfo = auctionPriceInfo;
            this.setRegistryInfo = setRegistryInfo;
        }

        public AuctionPriceInfo auctionPriceInfo() {
            return this.auctionPriceInfo;
        }

        public CertInfo certInfo() {
            return this.certInfo;
        }

        public ImageInfo imageInfo() {
            return this.imageInfo;
        }

        public PopulationInfo populationInfo() {
            return this.populationInfo;
        }

        public PriceInfo priceInfo() {
            return this.priceInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoinCurrencyAllCertDetailData)) {
                return false;
            }
            CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData = (CoinCurrencyAllCertDetailData) obj;
            if (!this.__typename.equals(coinCurrencyAllCertDetailData.__typename)) {
                return false;
            }
            CertInfo certInfo = this.certInfo;
            // Section objects are compared with their own equals, which in turn compare their
            // fields, so equality goes down the whole tree.
            if (certInfo == null ? coinCurrencyAllCertDetailData.certInfo != null : !certInfo.equals(coinCurrencyAllCertDetailData.certInfo)) {
                return false;
            }
            PriceInfo priceInfo = this.priceInfo;
            if (priceInfo == null ? coinCurrencyAllCertDetailData.priceInfo != null : !priceInfo.equals(coinCurrencyAllCertDetailData.priceInfo)) {
                return false;
            }
            PopulationInfo populationInfo = this.populationInfo;
            if (populationInfo == null ? coinCurrencyAllCertDetailData.populationInfo != null : !populationInfo.equals(coinCurrencyAllCertDetailData.populationInfo)) {
                return false;
            }
            ImageInfo imageInfo = this.imageInfo;
            if (imageInfo == null ? coinCurrencyAllCertDetailData.imageInfo != null : !imageInfo.equals(coinCurrencyAllCertDetailData.imageInfo)) {
                return false;
            }
            AuctionPriceInfo auctionPriceInfo = this.auctionPriceInfo;
            if (auctionPriceInfo == null ? coinCurrencyAllCertDetailData.auctionPriceInfo != null : !auctionPriceInfo.equals(coinCurrencyAllCertDetailData.auctionPriceInfo)) {
                return false;
            }
            SetRegistryInfo setRegistryInfo = this.setRegistryInfo;
            SetRegistryInfo setRegistryInfo2 = coinCurrencyAllCertDetailData.setRegistryInfo;
            // setRegistryInfo is the last section, and its null-aware comparison is the final
            // result.
            return setRegistryInfo == null ? setRegistryInfo2 == null : setRegistryInfo.equals(setRegistryInfo2);
        }

        public SetRegistryInfo setRegistryInfo() {
            return this.setRegistryInfo;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts the same seed-and-multiply chain as the other classes. Here each term is
                // a section's own cached hashCode, or 0 when that section is null.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.certInfo == null ? 0 : this.certInfo.hashCode())) * 1000003;
                int iHashCode2 = iHashCode ^ (this.priceInfo == null ? 0 : this.priceInfo.hashCode());
                int iHashCode3 = (1000003 * iHashCode2) ^ (this.populationInfo == null ? 0 : this.populationInfo.hashCode());
                int iHashCode4 = (1000003 * iHashCode3) ^ (this.imageInfo == null ? 0 : this.imageInfo.hashCode());
                int iHashCode5 = (1000003 * iHashCode4) ^ (this.auctionPriceInfo == null ? 0 : this.auctionPriceInfo.hashCode());
                SetRegistryInfo setRegistryInfo = this.setRegistryInfo;
                // The six sections fold in FIELDS order, so swapping the contents of two sections
                // normally changes the hash.
                this.$hashCode = (1000003 * iHashCode5) ^ (setRegistryInfo != null ? setRegistryInfo.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Writes __typename and then each section. A null section is passed to writeObject as a
         * null marshaller instead of being skipped, so its slot is still written.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = CoinCurrencyAllCertDetailData.FIELDS;
                    writer.writeString(fields[0], CoinCurrencyAllCertDetailData.this.__typename);
                    ResponseField certInfoField = fields[1];
                    CertInfo certInfo = CoinCurrencyAllCertDetailData.this.certInfo;
                    // The ternary avoids calling marshaller() on a null section. The same pattern
                    // repeats for the five sections below.
                    writer.writeObject(certInfoField, certInfo != null ? certInfo.marshaller() : null);
                    ResponseField priceInfoField = fields[2];
                    PriceInfo priceInfo = CoinCurrencyAllCertDetailData.this.priceInfo;
                    writer.writeObject(priceInfoField, priceInfo != null ? priceInfo.marshaller() : null);
                    ResponseField populationInfoField = fields[3];
                    PopulationInfo populationInfo = CoinCurrencyAllCertDetailData.this.populationInfo;
                    writer.writeObject(populationInfoField, populationInfo != null ? populationInfo.marshaller() : null);
                    ResponseField imageInfoField = fields[4];
                    ImageInfo imageInfo = CoinCurrencyAllCertDetailData.this.imageInfo;
                    writer.writeObject(imageInfoField, imageInfo != null ? imageInfo.marshaller() : null);
                    ResponseField auctionPriceInfoField = fields[5];
                    AuctionPriceInfo auctionPriceInfo = CoinCurrencyAllCertDetailData.this.auctionPriceInfo;
                    writer.writeObject(auctionPriceInfoField, auctionPriceInfo != null ? auctionPriceInfo.marshaller() : null);
                    ResponseField setRegistryInfoField = fields[6];
                    SetRegistryInfo setRegistryInfo = CoinCurrencyAllCertDetailData.this.setRegistryInfo;
                    writer.writeObject(setRegistryInfoField, setRegistryInfo != null ? setRegistryInfo.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Embeds each section's toString, so the first call here also fills the cached
                // strings of every non-null section.
                this.$toString = "CoinCurrencyAllCertDetailData{__typename=" + this.__typename + ", certInfo=" + this.certInfo + ", priceInfo=" + this.priceInfo + ", populationInfo=" + this.populationInfo + ", imageInfo=" + this.imageInfo + ", auctionPriceInfo=" + this.auctionPriceInfo + ", setRegistryInfo=" + this.setRegistryInfo + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Root of the response. It holds only the coinCurrencyAllCertDetailData object, which is null
     * when the response carried null for it.
     */
    public static class Data implements Operation.Data {
        /**
         * The single root field carries an argument map binding its certNo argument to the
         * operation variable named certNo. This lets Apollo resolve the argument value from
         * Variables instead of from a fixed value.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("coinCurrencyAllCertDetailData", "coinCurrencyAllCertDetailData", new UnmodifiableMapBuilder(1).put("certNo", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "certNo").build()).build(), true, Collections.emptyList())};

        /**
         * Nullable. The constructor stores whatever the mapper or caller passes.
         */
        final CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData;

        /**
         * The three cache fields have the same roles as in the other classes, even though they are
         * declared in a different order here.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Entry mapper for the whole response. It owns the mapper for the single root field and,
         * through it, the full tree of section mappers.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final CoinCurrencyAllCertDetailData.CoinCurrencyAllCertDetailDataMapper coinCurrencyAllCertDetailDataMapper = new CoinCurrencyAllCertDetailData.CoinCurrencyAllCertDetailDataMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the only root field as a nested object and wraps the result, which may be
                // null, in a new Data.
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<CoinCurrencyAllCertDetailData>() {
                    @Override
                    public CoinCurrencyAllCertDetailData read(ResponseReader objectReader) {
                        return DataMapper.this.coinCurrencyAllCertDetailDataMapper.map(objectReader);
                    }
                }));
            }
        }

        /**
         * No null check: a null argument stands for a root field that came back null.
         */
        public Data(CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData) {
            this.coinCurrencyAllCertDetailData = coinCurrencyAllCertDetailData;
        }

        public CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData() {
            return this.coinCurrencyAllCertDetailData;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Only the root field is compared, null-aware, and the check recurses through the
            // whole tree.
            if (obj instanceof Data) {
                Data data = (Data) obj;
                CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData = this.coinCurrencyAllCertDetailData;
                CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData2 = data.coinCurrencyAllCertDetailData;
                return coinCurrencyAllCertDetailData == null ? coinCurrencyAllCertDetailData2 == null : coinCurrencyAllCertDetailData.equals(coinCurrencyAllCertDetailData2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData = this.coinCurrencyAllCertDetailData;
                // With a null root field the hash is 1000003 ^ 0 = 1000003. Otherwise it is
                // 1000003 XOR the root object's cached hash.
                this.$hashCode = 1000003 ^ (coinCurrencyAllCertDetailData == null ? 0 : coinCurrencyAllCertDetailData.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        // Marshaller of the response data
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The root field is written through its FIELDS entry, so the argument map
                    // travels with it.
                    ResponseField field = Data.FIELDS[0];
                    CoinCurrencyAllCertDetailData coinCurrencyAllCertDetailData = Data.this.coinCurrencyAllCertDetailData;
                    writer.writeObject(field, coinCurrencyAllCertDetailData != null ? coinCurrencyAllCertDetailData.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Nested toString calls make this one string show the entire response tree.
                this.$toString = "Data{coinCurrencyAllCertDetailData=" + this.coinCurrencyAllCertDetailData + "}";
            }
            return this.$toString;
        }
    }

    /**
     * One image entry. Index 3, categoryID, is an Integer, so it is read with readInt and written with writeInt
     * to match its forInt factory.
     */
    public static class Image {
        /**
         * Index 0 is required. Indexes 1 and 2 are optional Strings and index 3 is an optional
         * Integer.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, Collections.emptyList()), ResponseField.forString("popupUrl", "popupUrl", null, true, Collections.emptyList()), ResponseField.forInt("categoryID", "categoryID", null, true, Collections.emptyList())};

        /**
         * Null when the response had no category.
         */
        final Integer categoryID;

        final String popupUrl;

        final String thumbnailUrl;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class ImageMapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Arguments are evaluated left to right, so reads follow indexes 0 to 3, matching
                // the constructor parameters.
                return new Image(reader.readString(fields[0]), reader.readString(fields[1]), reader.readString(fields[2]), reader.readInt(fields[3]));
            }
        }

        /**
         * str2 is thumbnailUrl and str3 is popupUrl, following FIELDS indexes 1 and 2.
         */
        public Image(String str, String str2, String str3, Integer num) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.thumbnailUrl = str2;
            this.popupUrl = str3;
            this.categoryID = num;
        }

        public Integer categoryID() {
            return this.categoryID;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Image.FIELDS;
                    writer.writeString(fields[0], Image.this.__typename);
                    writer.writeString(fields[1], Image.this.thumbnailUrl);
                    writer.writeString(fields[2], Image.this.popupUrl);
                    // The Integer goes out through writeInt, mirroring the readInt in ImageMapper.
                    writer.writeInt(fields[3], Image.this.categoryID);
                }
            };
        }

        public String popupUrl() {
            return this.popupUrl;
        }

        public String thumbnailUrl() {
            return this.thumbnailUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Image)) {
                return false;
            }
            Image image = (Image) obj;
            if (!this.__typename.equals(image.__typename)) {
                return false;
            }
            String str = this.thumbnailUrl;
            if (str == null ? image.thumbnailUrl != null : !str.equals(image.thumbnailUrl)) {
                return false;
            }
            String str2 = this.popupUrl;
            if (str2 == null ? image.popupUrl != null : !str2.equals(image.popupUrl)) {
                return false;
            }
            Integer num = this.categoryID;
            Integer num2 = image.categoryID;
            // Integer.equals compares values, and a null categoryID equals only another null.
            return num == null ? num2 == null : num.equals(num2);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same chain as the other classes: seed 1000003, XOR and multiply for each field
                // in FIELDS order, with 0 for a null field.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode())) * 1000003;
                String str = this.popupUrl;
                int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                Integer num = this.categoryID;
                this.$hashCode = iHashCode2 ^ (num != null ? num.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached after the first call. A null URL prints as the word null.
                this.$toString = "Image{__typename=" + this.__typename + ", thumbnailUrl=" + this.thumbnailUrl + ", popupUrl=" + this.popupUrl + ", categoryID=" + this.categoryID + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Wraps the optional list of Image entries for the imageInfo section.
     */
    public static class ImageInfo {
        /**
         * Index 1 is an optional list, so a response may hold null, an empty list or any number of
         * images.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("images", "images", null, true, Collections.emptyList())};

        final List<Image> images;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class ImageInfoMapper implements ResponseFieldMapper<ImageInfo> {
            /**
             * A single ImageMapper is reused for each element of the list.
             */
            final Image.ImageMapper imageMapper = new Image.ImageMapper();

            @Override
            public ImageInfo map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // readList calls the ListReader once per element, and the returned list becomes
                // the images field.
                return new ImageInfo(reader.readString(fields[0]), reader.readList(fields[1], new ResponseReader.ListReader<Image>() {
                    @Override
                    public Image read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                            @Override
                            public Image read(ResponseReader itemReader) {
                                // Each element's own reader is handed to the shared ImageMapper.
                                return ImageInfoMapper.this.imageMapper.map(itemReader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * Stores the list as given, and the accessor returns that same reference.
         */
        public ImageInfo(String str, List<Image> list) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.images = list;
        }

        public List<Image> images() {
            return this.images;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = ImageInfo.FIELDS;
                    writer.writeString(fields[0], ImageInfo.this.__typename);
                    writer.writeList(fields[1], ImageInfo.this.images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Image image : (List<Image>) list) {
                                // As in AuctionPriceInfo, each element must be non-null, since
                                // image.marshaller() is called on it directly.
                                listItemWriter.writeObject(image.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageInfo)) {
                return false;
            }
            ImageInfo imageInfo = (ImageInfo) obj;
            if (!this.__typename.equals(imageInfo.__typename)) {
                return false;
            }
            List<Image> list = this.images;
            List<Image> list2 = imageInfo.images;
            // A null list equals only another null list. Otherwise List.equals compares Image by
            // Image in order.
            return list == null ? list2 == null : list.equals(list2);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int iHashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                List<Image> list = this.images;
                // A null list contributes 0, while an empty list contributes 1, the List.hashCode
                // of an empty list.
                this.$hashCode = iHashCode ^ (list == null ? 0 : list.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ImageInfo{__typename=" + this.__typename + ", images=" + this.images + "}";
            }
            return this.$toString;
        }
    }

    /**
     * One auction result. It has two custom-scalar values, price and saleDate, and three optional
     * Strings.
     */
    public static class Item {
        /**
         * Indexes 1 and 5 are made with forCustomType and a CustomType. That is why the mapper and marshaller
         * cast those entries to ResponseField.CustomTypeField.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("price", "price", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forString("auctioneerName", "auctioneerName", null, true, Collections.emptyList()), ResponseField.forString("auctionName", "auctionName", null, true, Collections.emptyList()), ResponseField.forString("originalAuctionURL", "originalAuctionURL", null, true, Collections.emptyList()), ResponseField.forCustomType("saleDate", "saleDate", null, true, CustomType.DATETIME, Collections.emptyList())};

        final String auctionName;

        final String auctioneerName;

        final String originalAuctionURL;

        /**
         * Typed Object because its runtime type is whatever the ScalarTypeAdapters in use produce
         * for CustomType.DECIMAL.
         */
        final Object price;

        /**
         * Typed Object for the same reason, with the value produced for CustomType.DATETIME.
         */
        final Object saleDate;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        /**
         * Builds an Item from one list element's reader. AuctionPriceInfoMapper calls it once per
         * auction entry.
         */
        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            @Override
            public Item map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // The custom-scalar fields are read with readCustomType after casting to CustomTypeField. The
                // cast only holds for FIELDS entries built with the CustomType factory.
                return new Item(reader.readString(fields[0]), reader.readCustomType((ResponseField.CustomTypeField) fields[1]), reader.readString(fields[2]), reader.readString(fields[3]), reader.readString(fields[4]), reader.readCustomType((ResponseField.CustomTypeField) fields[5]));
            }
        }

        /**
         * obj is price (index 1) and obj2 is saleDate (index 5). str2 to str4 cover indexes 2 to
         * 4.
         */
        public Item(String str, Object obj, String str2, String str3, String str4, Object obj2) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.price = obj;
            this.auctioneerName = str2;
            this.auctionName = str3;
            this.originalAuctionURL = str4;
            this.saleDate = obj2;
        }

        public String auctionName() {
            return this.auctionName;
        }

        public String auctioneerName() {
            return this.auctioneerName;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Item.FIELDS;
                    writer.writeString(fields[0], Item.this.__typename);
                    // Custom scalars are written with writeCustom. The value must be of a type the
                    // configured adapter for DECIMAL or DATETIME accepts.
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], Item.this.price);
                    writer.writeString(fields[2], Item.this.auctioneerName);
                    writer.writeString(fields[3], Item.this.auctionName);
                    writer.writeString(fields[4], Item.this.originalAuctionURL);
                    // Index 5 uses writeCustom with the DATETIME field, after the three String
                    // fields.
                    writer.writeCustom((ResponseField.CustomTypeField) fields[5], Item.this.saleDate);
                }
            };
        }

        public String originalAuctionURL() {
            return this.originalAuctionURL;
        }

        public Object price() {
            return this.price;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            if (!this.__typename.equals(item.__typename)) {
                return false;
            }
            Object obj2 = this.price;
            // Custom-scalar values are compared with their own equals, so equality depends on the
            // class the adapter returned.
            if (obj2 == null ? item.price != null : !obj2.equals(item.price)) {
                return false;
            }
            String str = this.auctioneerName;
            if (str == null ? item.auctioneerName != null : !str.equals(item.auctioneerName)) {
                return false;
            }
            String str2 = this.auctionName;
            if (str2 == null ? item.auctionName != null : !str2.equals(item.auctionName)) {
                return false;
            }
            String str3 = this.originalAuctionURL;
            if (str3 == null ? item.originalAuctionURL != null : !str3.equals(item.originalAuctionURL)) {
                return false;
            }
            Object obj3 = this.saleDate;
            Object obj4 = item.saleDate;
            return obj3 == null ? obj4 == null : obj3.equals(obj4);
        }

        public Object saleDate() {
            return this.saleDate;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // price is hashed through its own hashCode, so the result depends on the adapter's
                // value class, the same way equals does.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.price == null ? 0 : this.price.hashCode())) * 1000003;
                String str = this.auctioneerName;
                int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.auctionName;
                int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
                String str3 = this.originalAuctionURL;
                int iHashCode4 = (iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
                Object obj = this.saleDate;
                // saleDate is folded in last, with 0 when it is null.
                this.$hashCode = iHashCode4 ^ (obj != null ? obj.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", price=" + this.price + ", auctioneerName=" + this.auctioneerName + ", auctionName=" + this.auctionName + ", originalAuctionURL=" + this.originalAuctionURL + ", saleDate=" + this.saleDate + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Population counts. All four are nullable Integers, read with readInt.
     */
    public static class PopulationInfo {
        /**
         * Index 0 is the required __typename. Indexes 1 to 4 are optional counts in the order
         * population, popHigher, totalPopulation, totalPopHigher.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("population", "population", null, true, Collections.emptyList()), ResponseField.forInt("popHigher", "popHigher", null, true, Collections.emptyList()), ResponseField.forInt("totalPopulation", "totalPopulation", null, true, Collections.emptyList()), ResponseField.forInt("totalPopHigher", "totalPopHigher", null, true, Collections.emptyList())};

        final Integer popHigher;

        final Integer population;

        final Integer totalPopHigher;

        final Integer totalPopulation;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class PopulationInfoMapper implements ResponseFieldMapper<PopulationInfo> {
            @Override
            public PopulationInfo map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // The four readInt calls run in index order and fill constructor parameters num to
                // num4.
                return new PopulationInfo(reader.readString(fields[0]), reader.readInt(fields[1]), reader.readInt(fields[2]), reader.readInt(fields[3]), reader.readInt(fields[4]));
            }
        }

        /**
         * The fields are declared in a different order, but the parameters follow FIELDS: num is
         * population and num2 is popHigher.
         */
        public PopulationInfo(String str, Integer num, Integer num2, Integer num3, Integer num4) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.population = num;
            this.popHigher = num2;
            this.totalPopulation = num3;
            this.totalPopHigher = num4;
        }

        public Integer popHigher() {
            return this.popHigher;
        }

        public Integer population() {
            return this.population;
        }

        public Integer totalPopHigher() {
            return this.totalPopHigher;
        }

        public Integer totalPopulation() {
            return this.totalPopulation;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PopulationInfo)) {
                return false;
            }
            PopulationInfo populationInfo = (PopulationInfo) obj;
            if (!this.__typename.equals(populationInfo.__typename)) {
                return false;
            }
            Integer num = this.population;
            if (num == null ? populationInfo.population != null : !num.equals(populationInfo.population)) {
                return false;
            }
            Integer num2 = this.popHigher;
            if (num2 == null ? populationInfo.popHigher != null : !num2.equals(populationInfo.popHigher)) {
                return false;
            }
            Integer num3 = this.totalPopulation;
            if (num3 == null ? populationInfo.totalPopulation != null : !num3.equals(populationInfo.totalPopulation)) {
                return false;
            }
            Integer num4 = this.totalPopHigher;
            Integer num5 = populationInfo.totalPopHigher;
            // The last count's null-aware comparison decides the result once the earlier three
            // have matched.
            return num4 == null ? num5 == null : num4.equals(num5);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each count adds its int value as its hash, so a population of 5 XORs in 5 before
                // the next multiply by 1000003.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.population == null ? 0 : this.population.hashCode())) * 1000003;
                Integer num = this.popHigher;
                int iHashCode2 = (iHashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
                Integer num2 = this.totalPopulation;
                int iHashCode3 = (iHashCode2 ^ (num2 == null ? 0 : num2.hashCode())) * 1000003;
                Integer num3 = this.totalPopHigher;
                this.$hashCode = iHashCode3 ^ (num3 != null ? num3.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = PopulationInfo.FIELDS;
                    writer.writeString(fields[0], PopulationInfo.this.__typename);
                    // Counts are written with writeInt in FIELDS order, the same order
                    // PopulationInfoMapper reads them.
                    writer.writeInt(fields[1], PopulationInfo.this.population);
                    writer.writeInt(fields[2], PopulationInfo.this.popHigher);
                    writer.writeInt(fields[3], PopulationInfo.this.totalPopulation);
                    writer.writeInt(fields[4], PopulationInfo.this.totalPopHigher);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PopulationInfo{__typename=" + this.__typename + ", population=" + this.population + ", popHigher=" + this.popHigher + ", totalPopulation=" + this.totalPopulation + ", totalPopHigher=" + this.totalPopHigher + "}";
            }
            return this.$toString;
        }
    }

    public static class PriceInfo {
        /**
         * Index 0 is required. Indexes 1 to 3 are optional Integers: currentPrice, lastPrice and
         * movement.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("currentPrice", "currentPrice", null, true, Collections.emptyList()), ResponseField.forInt("lastPrice", "lastPrice", null, true, Collections.emptyList()), ResponseField.forInt("movement", "movement", null, true, Collections.emptyList())};

        final Integer currentPrice;

        final Integer lastPrice;

        final Integer movement;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class PriceInfoMapper implements ResponseFieldMapper<PriceInfo> {
            @Override
            public PriceInfo map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // The reads run in index order, so num, num2 and num3 receive currentPrice,
                // lastPrice and movement.
                return new PriceInfo(reader.readString(fields[0]), reader.readInt(fields[1]), reader.readInt(fields[2]), reader.readInt(fields[3]));
            }
        }

        /**
         * Only __typename is checked. Any of the three numbers may be null.
         */
        public PriceInfo(String str, Integer num, Integer num2, Integer num3) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.currentPrice = num;
            this.lastPrice = num2;
            this.movement = num3;
        }

        public Integer currentPrice() {
            return this.currentPrice;
        }

        public Integer lastPrice() {
            return this.lastPrice;
        }

        public Integer movement() {
            return this.movement;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PriceInfo)) {
                return false;
            }
            PriceInfo priceInfo = (PriceInfo) obj;
            if (!this.__typename.equals(priceInfo.__typename)) {
                return false;
            }
            Integer num = this.currentPrice;
            if (num == null ? priceInfo.currentPrice != null : !num.equals(priceInfo.currentPrice)) {
                return false;
            }
            Integer num2 = this.lastPrice;
            if (num2 == null ? priceInfo.lastPrice != null : !num2.equals(priceInfo.lastPrice)) {
                return false;
            }
            Integer num3 = this.movement;
            Integer num4 = priceInfo.movement;
            // movement is compared last, and a null value equals only another null.
            return num3 == null ? num4 == null : num3.equals(num4);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same seed-and-multiply chain, in FIELDS order, with 0 for each null price.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.currentPrice == null ? 0 : this.currentPrice.hashCode())) * 1000003;
                Integer num = this.lastPrice;
                int iHashCode2 = (iHashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
                Integer num2 = this.movement;
                this.$hashCode = iHashCode2 ^ (num2 != null ? num2.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = PriceInfo.FIELDS;
                    writer.writeString(fields[0], PriceInfo.this.__typename);
                    // Integers go out through writeInt, mirroring the readInt calls in
                    // PriceInfoMapper.
                    writer.writeInt(fields[1], PriceInfo.this.currentPrice);
                    writer.writeInt(fields[2], PriceInfo.this.lastPrice);
                    writer.writeInt(fields[3], PriceInfo.this.movement);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PriceInfo{__typename=" + this.__typename + ", currentPrice=" + this.currentPrice + ", lastPrice=" + this.lastPrice + ", movement=" + this.movement + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Set registry details. It mixes Boolean fields (read with readBoolean), an Integer (read with readInt) and a
     * String (read with readString), following the factories in FIELDS.
     */
    public static class SetRegistryInfo {
        /**
         * Indexes 1 and 4 are Booleans, index 2 an Integer and index 3 a String. All four are
         * optional.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("inPrivateInventory", "inPrivateInventory", null, true, Collections.emptyList()), ResponseField.forInt("setID", "setID", null, true, Collections.emptyList()), ResponseField.forString("setName", "setName", null, true, Collections.emptyList()), ResponseField.forBoolean("setDetailsVisible", "setDetailsVisible", null, true, Collections.emptyList())};

        final Boolean inPrivateInventory;

        final Boolean setDetailsVisible;

        final Integer setID;

        final String setName;

        private transient volatile String $toString;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        final String __typename;

        public static final class SetRegistryInfoMapper implements ResponseFieldMapper<SetRegistryInfo> {
            @Override
            public SetRegistryInfo map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Reader methods follow the factories index by index: readBoolean, readInt,
                // readString, then readBoolean again.
                return new SetRegistryInfo(reader.readString(fields[0]), reader.readBoolean(fields[1]), reader.readInt(fields[2]), reader.readString(fields[3]), reader.readBoolean(fields[4]));
            }
        }

        /**
         * bool is inPrivateInventory, num is setID, str2 is setName and bool2 is
         * setDetailsVisible, as in FIELDS.
         */
        public SetRegistryInfo(String str, Boolean bool, Integer num, String str2, Boolean bool2) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.inPrivateInventory = bool;
            this.setID = num;
            this.setName = str2;
            this.setDetailsVisible = bool2;
        }

        public Boolean inPrivateInventory() {
            return this.inPrivateInventory;
        }

        public Boolean setDetailsVisible() {
            return this.setDetailsVisible;
        }

        public Integer setID() {
            return this.setID;
        }

        public String setName() {
            return this.setName;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetRegistryInfo)) {
                return false;
            }
            SetRegistryInfo setRegistryInfo = (SetRegistryInfo) obj;
            if (!this.__typename.equals(setRegistryInfo.__typename)) {
                return false;
            }
            Boolean bool = this.inPrivateInventory;
            if (bool == null ? setRegistryInfo.inPrivateInventory != null : !bool.equals(setRegistryInfo.inPrivateInventory)) {
                return false;
            }
            Integer num = this.setID;
            if (num == null ? setRegistryInfo.setID != null : !num.equals(setRegistryInfo.setID)) {
                return false;
            }
            String str = this.setName;
            if (str == null ? setRegistryInfo.setName != null : !str.equals(setRegistryInfo.setName)) {
                return false;
            }
            Boolean bool2 = this.setDetailsVisible;
            Boolean bool3 = setRegistryInfo.setDetailsVisible;
            // setDetailsVisible is compared last. Boolean.equals makes null differ from both true
            // and false.
            return bool2 == null ? bool3 == null : bool2.equals(bool3);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The terms follow FIELDS order. A Boolean adds 1231 for true or 1237 for false,
                // and any null adds 0.
                int iHashCode = (((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.inPrivateInventory == null ? 0 : this.inPrivateInventory.hashCode())) * 1000003;
                Integer num = this.setID;
                int iHashCode2 = (iHashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
                String str = this.setName;
                int iHashCode3 = (iHashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
                Boolean bool = this.setDetailsVisible;
                this.$hashCode = iHashCode3 ^ (bool != null ? bool.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = SetRegistryInfo.FIELDS;
                    writer.writeString(fields[0], SetRegistryInfo.this.__typename);
                    // Writer methods mirror the reader methods, so a marshalled record can be read
                    // back with SetRegistryInfoMapper.
                    writer.writeBoolean(fields[1], SetRegistryInfo.this.inPrivateInventory);
                    writer.writeInt(fields[2], SetRegistryInfo.this.setID);
                    writer.writeString(fields[3], SetRegistryInfo.this.setName);
                    writer.writeBoolean(fields[4], SetRegistryInfo.this.setDetailsVisible);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "SetRegistryInfo{__typename=" + this.__typename + ", inPrivateInventory=" + this.inPrivateInventory + ", setID=" + this.setID + ", setName=" + this.setName + ", setDetailsVisible=" + this.setDetailsVisible + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Holds the query's one variable. It presents the value in two ways: the map from valueMap()
     * and the marshaller used when the request body is written.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Marked transient and kept in insertion order. It is exposed only through the read-only
         * view from valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Kept so the marshaller can check whether the Input is defined each time it runs.
         */
        private final Input<String> certNo;

        /**
         * Package-private, and reached here through the query constructor, which has already
         * rejected a null Input.
         */
        Variables(Input<String> certNo) {
            this.certNo = certNo;
            // Only a defined input is sent as a variable
            if (certNo.defined) {
                // The value may be null when the Input was made with fromNullable(null). The key
                // is still added, so the variable is sent as an explicit null.
                this.valueMap.put("certNo", certNo.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // A new marshaller is created on each call. It writes at most one entry, certNo.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Repeats the constructor's test, so the marshalled output and valueMap()
                    // always agree on whether certNo is present.
                    if (Variables.this.certNo.defined) {
                        writer.writeString("certNo", (String) Variables.this.certNo.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map. Callers cannot add or remove keys:
            // Collections.unmodifiableMap throws UnsupportedOperationException on such attempts.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * The wrapper must be non-null; Utils.checkNotNull is passed the message "certNo == null" for that case. An
     * undefined wrapper is fine and simply sends no variable. To leave certNo out, pass Input.absent(),
     * not null.
     */
    public CertInfoByCertNoQuery(Input<String> certNo) {
        // Only the wrapper is checked here. The String inside it may be null.
        Utils.checkNotNull(certNo, "certNo == null");
        // Variables is built once, so every later variables() call sees the same instance and the
        // same valueMap.
        this.variables = new Variables(certNo);
    }

    /**
     * Returns a fresh Builder whose certNo starts absent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME, whose name() is CertInfoByCertNo.
        return OPERATION_NAME;
    }

    // Operation id
    @Override
    public String operationId() {
        // The fixed identifier string is returned unchanged on every call.
        // OperationRequestBodyComposer can read it when it builds a request body.
        return "566a093d34298bd26b7167495ff089dafc9174c1e30b2c74429b5496c2b2dd04";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is created on each call, together with a fresh tree of section mappers
        // under it.
        return new Data.DataMapper();
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here. The parser reads the response from source and maps its
        // data through responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, then takes the same
        // path as the source overload.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT. Custom-scalar adapters registered elsewhere are not
        // applied through this overload.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        // Also fixed to ScalarTypeAdapters.DEFAULT, then routed through the ByteString overload
        // that takes adapters.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody() {
        // Persisted-query mode is off and the query document is included, with the default scalar
        // adapters used for variables.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Same as composeRequestBody(false, true, adapters). The two flags are fixed to false and true here.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        // Returns the text minified once at class initialisation, not a new copy on each call.
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The general form. The two other composeRequestBody methods call the same composer with
        // the flags fixed to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the wrapped type, so no conversion is needed.
        return data;
    }

    @Override
    public Variables variables() {
        // Always the instance built in the constructor, never rebuilt.
        return this.variables;
    }
}
