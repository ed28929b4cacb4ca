package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import g9.c_2;

import java.io.Serializable;

/**
 * Certificate identity, grade and coin or currency fields; hasValue tells a filled record from an
 * empty one.
 */
public class CertInfo implements Serializable {

    @c_2("HasValue")
    private boolean hasValue;
    @c_2("CertNo")
    private String certNo;
    @c_2("SpecNo")
    private String specNo;
    @c_2("PCGSDisplayNo")
    private String pcgsDisplayNo;
    @c_2("DisplayNoteNo")
    private String displayNoteNo;
    @c_2("HolderType")
    private String holderType;
    @c_2("Pedigree")
    private String pedigree;
    @c_2("MintErrorDesc")
    private String mintErrorDesc;
    @c_2("DateMintmark")
    private String dateMintmark;
    @c_2("CurrencyDate")
    private String currencyDate;
    @c_2("Denomination")
    private String denomination;
    @c_2("Variety")
    private String variety;
    @c_2("DisplayVariety")
    private String displayVariety;
    @c_2("Mintage")
    private String mintage;
    @c_2("Country")
    private String country;
    @c_2("Grade")
    private int grade;
    @c_2("GradeDesc")
    private String gradeDesc;
    @c_2("DisplayGrade")
    private String displayGrade;
    @c_2("IsPlusGrade")
    private boolean isPlusGrade;
    @c_2("Description")
    private String description;
    @c_2("IsCurrency")
    private boolean isCurrency;
    @c_2("CurrencySerialNumber")
    private String currencySerialNumber;
    @c_2("BankName")
    private String bankName;
    @c_2("Notetype")
    private String noteType;
    @c_2("Printer")
    private String printer;
    @c_2("Curr_Variety")
    private String currVariety;
    @c_2("OPQ")
    private boolean opq;
    @c_2("BaseSpecNo")
    private String baseSpecNo;
    @c_2("KnownCounterfeit")
    private boolean isKnownCounterfeit;
    @c_2("DisplayCertData")
    private boolean shouldDisplayCertData;
    @c_2("IsNfcSecure")
    private boolean isNFCSecure;

    @c_2("plateNo")
    private String plateNo;
    @c_2("catalog1LongDesc")
    private String catalog1LongDesc;
    @c_2("catalog1ShortDesc")
    private String catalog1ShortDesc;
    @c_2("catalog2LongDesc")
    private String catalog2LongDesc;
    @c_2("catalog2ShortDesc")
    private String catalog2ShortDesc;
    @c_2("catalogNo1")
    private String catalogNo1;
    @c_2("catalogNo2")
    private String catalogNo2;
    @c_2("majorQualifiers")
    private String qualifiers;
    @c_2("signers")
    private String signers;
    @c_2("sealType")
    private String sealType;
    @c_2("variety2")
    private String variety2;
    @c_2("isPSADNAAuthenticated")
    private boolean isPSADNAAuthenticated;
    @c_2("holder2")
    private String holder2;
    @c_2("banknoteDetails")
    private String banknoteDetails;

    /**
     * A null source sets only hasValue false, leaving strings null, grade 0 and flags false.
     */
    public CertInfo(CertInfoByCertNoQuery.CertInfo data) {
        if (data != null) {
            this.hasValue = true;
            this.certNo = data.getCertNo();
            this.specNo = data.getSpecNo();
            this.pcgsDisplayNo = data.getPCGSDisplayNo();
            this.displayNoteNo = data.getDisplayNoteNo();
            this.holderType = data.getHolderType();
            this.pedigree = data.getPedigree();
            this.mintErrorDesc = data.getMintErrorDesc();
            this.dateMintmark = data.getDateMintmark();
            this.currencyDate = data.getCurrencyDate();
            this.denomination = data.getDenomination();
            this.variety = data.getVariety();
            this.displayVariety = data.getDisplayVariety();
            this.mintage = data.getMintage();
            this.country = data.getCountry();
            // Nullable wrapper values become 0 or false here so that unboxing into primitives does
            // not throw; an absent grade therefore reads the same as grade 0.
            this.grade = data.getGrade() == null ? 0 : data.getGrade();
            this.gradeDesc = data.getGradeDesc();
            this.displayGrade = data.getDisplayGrade();
            this.isPlusGrade = data.getIsPlusGrade() == null ? false : data.getIsPlusGrade();
            this.description = data.getDescription();
            this.isCurrency = data.getIsCurrency() == null ? false : data.getIsCurrency();
            this.currencySerialNumber = data.getCurrencySerialNumber();
            this.bankName = data.getBankName();
            this.noteType = data.getNotetype();
            this.printer = data.getPrinter();
            this.currVariety = data.getCurrVariety();
            this.opq = data.getOPQ() == null ? false : data.getOPQ();
            this.baseSpecNo = data.getBaseSpecNo();
            this.isKnownCounterfeit = data.getKnownCounterfeit() == null ? false : data.getKnownCounterfeit();
            // The source's display-cert-info flag feeds shouldDisplayCertData, which goes out
            // under the "DisplayCertData" key.
            this.shouldDisplayCertData = data.getDisplayCertInfo() == null ? false : data.getDisplayCertInfo();
            this.isNFCSecure = data.getIsNFCSecure() == null ? false : data.getIsNFCSecure();

            this.plateNo = data.getPlateNo();
            this.catalog1LongDesc = data.getCatalog1LongDesc();
            this.catalog1ShortDesc = data.getCatalog1ShortDesc();
            this.catalog2LongDesc = data.getCatalog2LongDesc();
            this.catalog2ShortDesc = data.getCatalog2ShortDesc();
            this.catalogNo1 = data.getCatalogNo1();
            this.catalogNo2 = data.getCatalogNo2();
            // The source's major qualifiers are stored as qualifiers and go out under
            // "majorQualifiers".
            this.qualifiers = data.getMajorQualifiers();
            this.signers = data.getSigners();
            this.sealType = data.getSealType();
            this.variety2 = data.getVariety2();
            this.isPSADNAAuthenticated = data.getIsPSADNAAuthenticated() == null ? false : data.getIsPSADNAAuthenticated();
            this.holder2 = data.getHolder2();
            this.banknoteDetails = data.getBanknoteDetails();
        } else {
            this.hasValue = false;
        }
    }

    /**
     * Assigns the parameters in the order of definition
     */
    public CertInfo(boolean hasValue, String certNo, String specNo, String pcgsDisplayNo, String displayNoteNo, String holderType, String pedigree, String mintErrorDesc, String dateMintmark, String currencyDate, String denomination, String variety, String displayVariety, String mintage, String country, int grade, String gradeDesc, String displayGrade, boolean isPlusGrade, String description, boolean isCurrency, String currencySerialNumber, String bankName, String noteType, String printer, String currVariety, boolean opq, String baseSpecNo, boolean isKnownCounterfeit, boolean shouldDisplayCertData, boolean isNFCSecure, String plateNo, String catalog1LongDesc, String catalog1ShortDesc, String catalog2LongDesc, String catalog2ShortDesc, String catalogNo1, String catalogNo2, String qualifiers, String signers, String sealType, String variety2, boolean isPSADNAAuthenticated, String holder2, String banknoteDetails) {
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

    public boolean isOpq() {
        return opq;
    }

    public boolean isPSADNAAuthenticated() {
        return isPSADNAAuthenticated;
    }

    public boolean isPlusGrade() {
        return isPlusGrade;
    }

    public boolean shouldDisplayCertData() {
        return shouldDisplayCertData;
    }
}
