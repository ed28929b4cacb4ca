// Stand-in for the barcode scanning sample's listener: told, on the main thread, what BarcodeProcessor
// found in a frame.
package barcodescanning;

import barcode.Barcode;

import java.util.List;

public interface BarcodeListener {

    void onBarcodeFound(List<Barcode> barcodes);
}
