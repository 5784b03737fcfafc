// Stand-in for an event-bus payload.
package payloads;

public interface Payload {
}
