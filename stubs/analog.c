/* Stand-in for the board's analog-input library: pin N replays the whitespace-separated integers
   in the file pinN of $ANALOG_DIR (the current folder when unset), starting again after the last. */
#include <stdlib.h>
#include "analog.h"

analog_pin *analog_open(int pin) {
  char path[4096];
  const char *dir = getenv("ANALOG_DIR");
  int v;
  snprintf(path, sizeof path, "%s/pin%d", dir ? dir : ".", pin);
  FILE *f = fopen(path, "r");
  if (!f) return NULL;
  if (fscanf(f, "%d", &v) != 1) {
    fclose(f);
    return NULL;
  }
  rewind(f);
  return f;
}

int analog_read(analog_pin *p) {
  int v;
  if (fscanf(p, "%d", &v) != 1) {
    rewind(p);
    fscanf(p, "%d", &v);
  }
  return v;
}

void analog_close(analog_pin *p) {
  fclose(p);
}
