/* Stand-in for the board's analog-input library: pin N replays the integers in the file pinN. */
#include <stdio.h>

typedef FILE analog_pin;

analog_pin *analog_open(int pin);
int analog_read(analog_pin *p);
void analog_close(analog_pin *p);
