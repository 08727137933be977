package app.zenmero.qr;

import app.events.Event;

/* Events emitted by QrScanViewModel */
public abstract class UiEvent implements Event {
}
