// Stand-in for the Cauly ad SDK (com.fsn.cauly), which no registry serves: the app code of a
// banner request.
package com.fsn.cauly;

public final class CaulyAdInfo {
    CaulyAdInfo() {
    }
}
