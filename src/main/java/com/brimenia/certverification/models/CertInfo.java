/*
 * Holds the descriptive and status data of one graded certificate, covering both coin and currency
 * fields, as a serializable object whose JSON keys come from Gson's SerializedName. It is filled
 * either by copying a generated lorvifen query CertInfo, where nullable Integer and Boolean values
 * become 0 and false, or by a positional constructor that takes every field. hasValue separates an
 * object built from real query data from the placeholder built for a null result. The getters
 * return each field unchanged and add no logic.
 */
package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertInfo implements Serializable {

    /**
     * True when built from non-null query data or when true is passed in. For the placeholder,
     * every String is null, grade is 0 and every other flag is false.
     */
    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("CertNo")
    private String certNo;
    @SerializedName("SpecNo")
    private String specNo;
    @SerializedName("PCGSDisplayNo")
    private String pcgsDisplayNo;
    @SerializedName("DisplayNoteNo")
    private String displayNoteNo;
    @SerializedName("HolderType")
    private String holderType;
    @SerializedName("Pedigree")
    private String pedigree;
    @SerializedName("MintErrorDesc")
    private String mintErrorDesc;
    @SerializedName("DateMintmark")
    private String dateMintmark;
    @SerializedName("CurrencyDate")
    private String currencyDate;
    @SerializedName("Denomination")
    private String denomination;
    @SerializedName("Variety")
    private String variety;
    @SerializedName("DisplayVariety")
    private String displayVariety;
    @SerializedName("Mintage")
    private String mintage;
    @SerializedName("Country")
    private String country;
    /**
     * A primitive int, so a missing grade and a real grade of 0 look the same; hasValue alone does
     * not tell them apart.
     */
    @SerializedName("Grade")
    private int grade;
    @SerializedName("GradeDesc")
    private String gradeDesc;
    @SerializedName("DisplayGrade")
    private String displayGrade;
    @SerializedName("IsPlusGrade")
    private boolean isPlusGrade;
    @SerializedName("Description")
    private String description;
    @SerializedName("IsCurrency")
    private boolean isCurrency;
    @SerializedName("CurrencySerialNumber")
    private String currencySerialNumber;
    @SerializedName("BankName")
    private String bankName;
    /**
     * The JSON key is Notetype, with a lower-case t, unlike the field name. Gson matches the key
     * exactly, so this spelling must stay.
     */
    @SerializedName("Notetype")
    private String noteType;
    @SerializedName("Printer")
    private String printer;
    /**
     * The key keeps the underscore form Curr_Variety, matching the query's curr_Variety accessor.
     */
    @SerializedName("Curr_Variety")
    private String currVariety;
    @SerializedName("OPQ")
    private boolean opq;
    @SerializedName("BaseSpecNo")
    private String baseSpecNo;
    /**
     * Taken from knownCounterfeit(), with null becoming false, so false means either not flagged
     * or not reported.
     */
    @SerializedName("KnownCounterfeit")
    private boolean isKnownCounterfeit;
    /**
     * Stored under the JSON key DisplayCertData but copied from the query field displayCertInfo,
     * so one value carries three different names.
     */
    @SerializedName("DisplayCertData")
    private boolean shouldDisplayCertData;
    @SerializedName("IsNfcSecure")
    private boolean isNFCSecure;

    /**
     * From here on the JSON keys switch from capitalised names to lower camel case; each key must
     * match the incoming JSON exactly.
     */
    @SerializedName("plateNo")
    private String plateNo;
    @SerializedName("catalog1LongDesc")
    private String catalog1LongDesc;
    @SerializedName("catalog1ShortDesc")
    private String catalog1ShortDesc;
    @SerializedName("catalog2LongDesc")
    private String catalog2LongDesc;
    @SerializedName("catalog2ShortDesc")
    private String catalog2ShortDesc;
    @SerializedName("catalogNo1")
    private String catalogNo1;
    @SerializedName("catalogNo2")
    private String catalogNo2;
    /**
     * The field name drops the major prefix that both the JSON key and the query accessor
     * majorQualifiers carry.
     */
    @SerializedName("majorQualifiers")
    private String qualifiers;
    @SerializedName("signers")
    private String signers;
    @SerializedName("sealType")
    private String sealType;
    @SerializedName("variety2")
    private String variety2;
    @SerializedName("isPSADNAAuthenticated")
    private boolean isPSADNAAuthenticated;
    @SerializedName("holder2")
    private String holder2;
    @SerializedName("banknoteDetails")
    private String banknoteDetails;

    /**
     * Copies the query fields one for one. Integer and Boolean values that come back null become 0
     * or false before unboxing, because assigning null to the primitive fields would throw a
     * NullPointerException. Example: grade() returning 65 stores 65, and returning null stores 0;
     * isPlusGrade() returning null stores false. String values are kept as given, null included.
     */
    public CertInfo(CertInfoByCertNoQuery.CertInfo data) {
        // Any non-null query object counts as having a value, even if every field inside it is
        // null.
        if (data != null) {
            this.hasValue = true;
            this.certNo = data.certNo();
            this.specNo = data.specNo();
            this.pcgsDisplayNo = data.pCGSDisplayNo();
            this.displayNoteNo = data.displayNoteNo();
            this.holderType = data.holderType();
            this.pedigree = data.pedigree();
            this.mintErrorDesc = data.mintErrorDesc();
            this.dateMintmark = data.dateMintmark();
            this.currencyDate = data.currencyDate();
            this.denomination = data.denomination();
            this.variety = data.variety();
            this.displayVariety = data.displayVariety();
            this.mintage = data.mintage();
            this.country = data.country();
            this.grade = data.grade() == null ? 0 : data.grade();
            this.gradeDesc = data.gradeDesc();
            this.displayGrade = data.displayGrade();
            this.isPlusGrade = data.isPlusGrade() == null ? false : data.isPlusGrade();
            this.description = data.description();
            this.isCurrency = data.isCurrency() == null ? false : data.isCurrency();
            this.currencySerialNumber = data.currencySerialNumber();
            this.bankName = data.bankName();
            this.noteType = data.notetype();
            this.printer = data.printer();
            this.currVariety = data.curr_Variety();
            this.opq = data.oPQ() == null ? false : data.oPQ();
            this.baseSpecNo = data.baseSpecNo();
            this.isKnownCounterfeit = data.knownCounterfeit() == null ? false : data.knownCounterfeit();
            this.shouldDisplayCertData = data.displayCertInfo() == null ? false : data.displayCertInfo();
            this.isNFCSecure = data.isNFCSecure() == null ? false : data.isNFCSecure();

            // The camel-case group is copied the same way; only isPSADNAAuthenticated needs a null
            // default here.
            this.plateNo = data.plateNo();
            this.catalog1LongDesc = data.catalog1LongDesc();
            this.catalog1ShortDesc = data.catalog1ShortDesc();
            this.catalog2LongDesc = data.catalog2LongDesc();
            this.catalog2ShortDesc = data.catalog2ShortDesc();
            this.catalogNo1 = data.catalogNo1();
            this.catalogNo2 = data.catalogNo2();
            this.qualifiers = data.majorQualifiers();
            this.signers = data.signers();
            this.sealType = data.sealType();
            this.variety2 = data.variety2();
            this.isPSADNAAuthenticated = data.isPSADNAAuthenticated() == null ? false : data.isPSADNAAuthenticated();
            this.holder2 = data.holder2();
            this.banknoteDetails = data.banknoteDetails();
        } else {
            // Placeholder for a null query result: all other fields keep their Java defaults of
            // null, 0 and false.
            this.hasValue = false;
        }
    }

    /**
     * Assigns the parameters in the order of definition
     */
    public CertInfo(boolean hasValue, String certNo, String specNo, String pcgsDisplayNo, String displayNoteNo, String holderType, String pedigree, String mintErrorDesc, String dateMintmark, String currencyDate, String denomination, String variety, String displayVariety, String mintage, String country, int grade, String gradeDesc, String displayGrade, boolean isPlusGrade, String description, boolean isCurrency, String currencySerialNumber, String bankName, String noteType, String printer, String currVariety, boolean opq, String baseSpecNo, boolean isKnownCounterfeit, boolean shouldDisplayCertData, boolean isNFCSecure, String plateNo, String catalog1LongDesc, String catalog1ShortDesc, String catalog2LongDesc, String catalog2ShortDesc, String catalogNo1, String catalogNo2, String qualifiers, String signers, String sealType, String variety2, boolean isPSADNAAuthenticated, String holder2, String banknoteDetails) {
        // Arguments are positional and many share the type String or boolean. Swapping two
        // neighbours, for example certNo and specNo, still compiles and silently stores each value
        // in the other's field, so keep the argument order in step with the field order above.
        this.hasValue = hasValue;
        this.certNo = certNo;
        this.specNo = specNo;
        this.pcgsDisplayNo = pcgsDisplayNo;
        this.displayNoteNo = displayNoteNo;
        this.holderType = holderType;
        this.pedigree = pedigree;
        this.mintErrorDesc = mintErrorDesc;
        this.dateMintmark = dateMintmark;
        this.currencyDate = currencyDate;
        this.denomination = denomination;
        this.variety = variety;
        this.displayVariety = displayVariety;
        this.mintage = mintage;
        this.country = country;
        // No range check is made; any int, negative included, is stored.
        this.grade = grade;
        this.gradeDesc = gradeDesc;
        this.displayGrade = displayGrade;
        this.isPlusGrade = isPlusGrade;
        this.description = description;
        this.isCurrency = isCurrency;
        this.currencySerialNumber = currencySerialNumber;
        this.bankName = bankName;
        this.noteType = noteType;
        this.printer = printer;
        this.currVariety = currVariety;
        this.opq = opq;
        this.baseSpecNo = baseSpecNo;
        this.isKnownCounterfeit = isKnownCounterfeit;
        this.shouldDisplayCertData = shouldDisplayCertData;
        this.isNFCSecure = isNFCSecure;
        this.plateNo = plateNo;
        this.catalog1LongDesc = catalog1LongDesc;
        this.catalog1ShortDesc = catalog1ShortDesc;
        this.catalog2LongDesc = catalog2LongDesc;
        this.catalog2ShortDesc = catalog2ShortDesc;
        this.catalogNo1 = catalogNo1;
        this.catalogNo2 = catalogNo2;
        this.qualifiers = qualifiers;
        this.signers = signers;
        this.sealType = sealType;
        this.variety2 = variety2;
        this.isPSADNAAuthenticated = isPSADNAAuthenticated;
        this.holder2 = holder2;
        this.banknoteDetails = banknoteDetails;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBanknoteDetails() {
        return banknoteDetails;
    }

    public String getBaseSpecNo() {
        return baseSpecNo;
    }

    public String getCatalog1LongDesc() {
        return catalog1LongDesc;
    }

    public String getCatalog1ShortDesc() {
        return catalog1ShortDesc;
    }

    public String getCatalog2LongDesc() {
        return catalog2LongDesc;
    }

    public String getCatalog2ShortDesc() {
        return catalog2ShortDesc;
    }

    public String getCatalogNo1() {
        return catalogNo1;
    }

    public String getCatalogNo2() {
        return catalogNo2;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrVariety() {
        return currVariety;
    }

    public String getCurrencyDate() {
        return currencyDate;
    }

    public String getCurrencySerialNumber() {
        return currencySerialNumber;
    }

    public String getDateMintmark() {
        return dateMintmark;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayGrade() {
        return displayGrade;
    }

    public String getDisplayNoteNo() {
        return displayNoteNo;
    }

    public String getDisplayVariety() {
        return displayVariety;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getHolder2() {
        return holder2;
    }

    public String getHolderType() {
        return holderType;
    }

    public String getMintErrorDesc() {
        return mintErrorDesc;
    }

    public String getMintage() {
        return mintage;
    }

    public String getNoteType() {
        return noteType;
    }

    public String getPcgsDisplayNo() {
        return pcgsDisplayNo;
    }

    public String getPedigree() {
        return pedigree;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPrinter() {
        return printer;
    }

    public String getQualifiers() {
        return qualifiers;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSigners() {
        return signers;
    }

    public String getSpecNo() {
        return specNo;
    }

    public String getVariety() {
        return variety;
    }

    public String getVariety2() {
        return variety2;
    }

    /**
     * Check this before relying on the other getters: on a placeholder every String getter returns
     * null.
     */
    public boolean hasValue() {
        return hasValue;
    }

    public boolean isCurrency() {
        return isCurrency;
    }

    public boolean isKnownCounterfeit() {
        return isKnownCounterfeit;
    }

    public boolean isNFCSecure() {
        return isNFCSecure;
    }

    /**
     * Copied from the query's oPQ value, or false when that value was null.
     */
    public boolean isOpq() {
        return opq;
    }

    public boolean isPSADNAAuthenticated() {
        return isPSADNAAuthenticated;
    }

    public boolean isPlusGrade() {
        return isPlusGrade;
    }

    /**
     * Reflects the query's displayCertInfo flag, or false when that flag was null.
     */
    public boolean shouldDisplayCertData() {
        return shouldDisplayCertData;
    }
}
