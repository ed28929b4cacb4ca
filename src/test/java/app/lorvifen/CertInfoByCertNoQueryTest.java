/*
 * Checks the certificate lookup query from both ends: the JSON body it sends and the parsing of an
 * answer into the app's CertDetails model. Each answer is built from a record in the stub
 * backend's data file and fed to the query's own parse method, so the generated parser and the
 * CertDetails constructor are tested together. One cert fills every section, another fills almost
 * none, and the asserts show how empty sections report themselves.
 */
package app.lorvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.brimenia.certverification.models.AuctionPriceInfoChild;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.ImagesInfoChild;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.FileReader;
import java.io.Reader;

import okio.ByteString;

/** The lookup query: its request body, and its answer parsed by Apollo's own parser into the app's CertDetails. */
public class CertInfoByCertNoQueryTest {

    @Test
    public void answerOfShippedCertsParsesIntoCertDetails() throws Exception {
        // Cert 12345678 is the fully populated record, so every section of CertDetails is checked
        // against values from the stub file.
        CertDetails coin = parse("12345678");
        assertTrue(coin.getCertInfo().hasValue());
        assertEquals("7296", coin.getCertInfo().getSpecNo());
        assertEquals(92, coin.getCertInfo().getGrade());
        assertEquals("Genuine UNC Details", coin.getCertInfo().getDisplayGrade());
        assertTrue(coin.getCertInfo().isPlusGrade() && coin.getCertInfo().isNFCSecure() && coin.getCertInfo().shouldDisplayCertData());
        assertEquals("Prooflike", coin.getCertInfo().getQualifiers());
        // The third argument is a zero delta, so the numeric value must match exactly.
        assertEquals(12500, coin.getPriceInfoParent().getPriceInfoChild().getCurrentGradeValue(), 0);
        assertEquals(41, coin.getPopInfo().getPopulation());
        assertEquals(87, coin.getPopInfo().getTotalPopHigher());
        // Index 1 is the second image, whose popup URL points at the local stub server on port
        // 8089.
        ImagesInfoChild reverse = coin.getImagesInfo().getImagesInfoChild().get(1);
        assertEquals("http://localhost:8089/images/12345678-rev.png", reverse.getPopupUrl());
        assertEquals(23, reverse.getCatID());
        AuctionPriceInfoChild sale = coin.getAuctionInfo().getAuctionPriceInfoChild().get(0);
        assertEquals(13225.5, sale.getPrice(), 0);
        assertEquals("2021-05-14T00:00:00", sale.getSaleDate());
        assertEquals("Heritage Auctions", sale.getAuctioneerName());
        assertEquals(204517, coin.getSetRegistryInfo().getSetID());
        assertTrue(coin.getSetRegistryInfo().areSetDetailVisible());

        // Cert 45678901 has cert info but no other sections; the missing ones report doesHaveValue
        // false, and the auction list stays null rather than empty.
        CertDetails bare = parse("45678901");
        assertTrue(bare.getCertInfo().hasValue());
        assertFalse(bare.getCertInfo().shouldDisplayCertData());
        assertFalse(bare.getPriceInfoParent().doesHaveValue());
        assertFalse(bare.getPopInfo().doesHaveValue());
        assertFalse(bare.getImagesInfo().doesHaveValue());
        assertNull(bare.getAuctionInfo().getAuctionPriceInfoChild());
        assertFalse(bare.getSetRegistryInfo().doesHaveValue());
    }

    @Test
    public void requestBodyCarriesCertNoOnlyWhenSet() {
        // With certNo set, the variables object holds it and the query text passes $certNo on to
        // coinCurrencyAllCertDetailData.
        JsonObject set = body(CertInfoByCertNoQuery.builder().certNo("12345678").build());
        assertEquals("CertInfoByCertNo", set.get("operationName").getAsString());
        assertEquals("12345678", set.getAsJsonObject("variables").get("certNo").getAsString());
        assertTrue(set.get("query").getAsString().contains("coinCurrencyAllCertDetailData(certNo: $certNo)"));
        // Leaving certNo unset gives a variables object with no entries at all, not a certNo key
        // with a null value.
        assertEquals(0, body(CertInfoByCertNoQuery.builder().build()).getAsJsonObject("variables").size());
    }

    /** The cert as the stub backend answers it, parsed through the query's own parser. */
    private static CertDetails parse(String certNo) throws Exception {
        // The whole stub file is read on each call, and the record is picked from its certs object
        // by cert number.
        JsonObject certs;
        try (Reader reader = new FileReader("stubs/backend/data.json")) {
            certs = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("certs");
        }
        // The record is wrapped under data.coinCurrencyAllCertDetailData, the answer shape the
        // generated parser reads.
        JsonObject data = new JsonObject();
        data.add("coinCurrencyAllCertDetailData", certs.get(certNo));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        CertInfoByCertNoQuery query = CertInfoByCertNoQuery.builder().certNo(certNo).build();
        Response<CertInfoByCertNoQuery.Data> response = query.parse(ByteString.encodeUtf8(answer.toString()));
        // A parse that reports errors fails here, before CertDetails is built from missing data.
        assertFalse(response.hasErrors());
        return new CertDetails(response.getData().coinCurrencyAllCertDetailData());
    }

    private static JsonObject body(CertInfoByCertNoQuery query) {
        // composeRequestBody returns the body as UTF-8 bytes; parsing them back lets the test read
        // single fields.
        return JsonParser.parseString(query.composeRequestBody().utf8()).getAsJsonObject();
    }
}
