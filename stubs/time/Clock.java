// Stand-in for the SDK clock (the code reads the time from System itself).
package time;

public class Clock {
}
